/*
 * Serializable AFA response whose serial name "afa_registration_challenge_response" identifies it
 * in polymorphic serialization, wrapping a Data payload.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialCreationOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * AFA Registration Challenge Response.
 */
@Serializable
@SerialName("afa_registration_challenge_response")
class AFARegistrationChallengeResponse(
    val data: Data,
) : AFAResponse {

    /**
     * createCredOptions defaults to null, so payloads without it still decode, but userAccountId
     * and serverResponse must be present.
     */
    @Serializable
    data class Data(
        val userAccountId: String,
        val createCredOptions: PublicKeyCredentialCreationOptions? = null,
        val serverResponse: ServerResponse,
    )

}
