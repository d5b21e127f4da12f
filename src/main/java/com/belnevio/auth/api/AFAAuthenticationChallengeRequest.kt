/*
 * Carries an authentication challenge request whose payload holds a nullable user account id,
 * serialized with BytesAsBase64Serializer.
 */
package com.belnevio.auth.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name identifies this class when it is encoded polymorphically as an AFARequest.
 */
@Serializable
@SerialName("afa_authentication_challenge_request")

internal data class AFAAuthenticationChallengeRequest(
    val data: Data
) : AFARequest {

    @Serializable
    class Data(
        @Serializable(with = BytesAsBase64Serializer::class)
        val userAccountId: ByteArray?
    )
}
