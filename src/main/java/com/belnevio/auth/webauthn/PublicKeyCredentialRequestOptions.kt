/*
 * Describes a WebAuthn assertion request as a kotlinx-serializable class, with the challenge bytes
 * encoded through BytesAsBase64Serializer.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only the challenge is required; omitted credentials default to an empty list and user
 * verification to "preferred".
 */
@Serializable
public open class PublicKeyCredentialRequestOptions(
    @Serializable(with = BytesAsBase64Serializer::class) public val challenge: ByteArray,
    public val timeout: Int? = null,
    public val rpId: String? = null,
    public val allowCredentials: List<PublicKeyCredentialDescriptor>? = emptyList(),
    public val userVerification: String? = "preferred",
    public val inputs: JsonObject? = null,
)
