/*
 * Holds a WebAuthn registration credential deserialized from JSON, exposing its string id as
 * decoded bytes.
 */
package com.belnevio.auth.webauthn

import java.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class PublicKeyCredentialForAttestation(
    override val id: String,
    override val type: String,
    override val conditionalMediationAvailable: Boolean? = false,
    override val getClientExtensionResults: JsonObject?,
    override val response: AuthenticatorAttestationResponse,
) : PublicKeyCredential {

    /**
     * Each read returns the same cached array, so mutating it affects later reads.
     */
    override val rawId: ByteArray
        get() = rawIdLazy

    // The credential id is base64url-encoded; decode it once on first access.
    private val rawIdLazy: ByteArray by lazy {
        // Malformed input throws IllegalArgumentException on first access, not at construction.
        Base64.getUrlDecoder().decode(id)
    }
}
