/*
 * Serializable request whose payload pairs an AFA token and a raw user account id with a
 * PublicKeyCredentialForAssertion result, typed as an AFARequest.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialForAssertion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name identifies this type when an AFARequest is serialized polymorphically.
 */
@Serializable
@SerialName("afa_authentication_result_request")
internal data class AFAAuthenticationResultRequest(
    val data: Data
) : AFARequest {
    companion object;

    @Serializable
    internal class Data(
        val afaToken: String,
        @Serializable(with = BytesAsBase64Serializer::class)
        val userAccountId: ByteArray,
        val getCredResult: PublicKeyCredentialForAssertion
    ) {
        companion object
    }
}
