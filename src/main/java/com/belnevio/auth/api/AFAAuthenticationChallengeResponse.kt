/*
 * Serializable AFAResponse, named "afa_authentication_challenge_response", that wraps the account
 * id, WebAuthn credential request options and server response.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialRequestOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("afa_authentication_challenge_response")
data class AFAAuthenticationChallengeResponse(
    val data: Data
) : AFAResponse {

    /**
     * Only serverResponse is required when decoding; the two nullable fields default to null if
     * absent.
     */
    @Serializable
    class Data(
        val userAccountId: String? = null,
        val getCredOptions: PublicKeyCredentialRequestOptions? = null,
        val serverResponse: ServerResponse
    )
}
