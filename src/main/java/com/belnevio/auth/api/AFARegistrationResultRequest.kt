/*
 * Carries the result of creating a credential during AFA registration as a serializable request:
 * the token, the user account id and the attestation response.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialForAttestation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized as an AFARequest subtype, the SerialName is used as the type name.
 */
@Serializable
@SerialName("afa_registration_result_request")
data class AFARegistrationResultRequest(val data: Data) : AFARequest {
    /**
     * userAccountId bytes are sent as base64 text through BytesAsBase64Serializer.
     */
    @Serializable
    class Data(
        val afaToken: String,

        @Serializable(BytesAsBase64Serializer::class)
        val userAccountId: ByteArray,

        val createCredResult: PublicKeyCredentialForAttestation
    )
}
