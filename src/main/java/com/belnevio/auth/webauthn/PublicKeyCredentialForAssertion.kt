package com.belnevio.auth.webauthn

import java.util.Base64
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Part of the client's response to a PublicKeyCredentialRequestOptions request.
 * It is returned from the client to the assertion caller in order to convey the result of an authenticator
 * assertion, as well as any client extension outputs associated with it.
 * Also inherits operations from PublicKeyCredential interface.
 */
@Serializable
class PublicKeyCredentialForAssertion(
    /**
     * The base64url encoding of the credentialId.
     */
    @SerialName("id")
    override val id: String,
    @SerialName("type")
    override val type: String,
    @SerialName("conditionalMediationAvailable")
    override val conditionalMediationAvailable: Boolean? = false,
    /**
     * Client extension outputs, kept as raw JSON.
     */
    @SerialName("getClientExtensionResults")
    override val getClientExtensionResults: JsonObject?,
    @SerialName("response")
    override val response: AuthenticatorAssertionResponse,
) : PublicKeyCredential {
    // Decoded once from the base64url id on first access; not part of the serialized form.
    override val rawId: ByteArray by lazy {
        // Base64.getUrlDecoder accepts input with or without '=' padding but rejects standard '+'
        // and '/' characters, throwing IllegalArgumentException on first access of rawId rather
        // than at deserialization. A malformed id therefore only fails when rawId is read, and
        // lazy retries the decode on each later access after a failure.
        Base64.getUrlDecoder().decode(id)
    }
}
