package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * Information given to the WebAuthn API about the user a credential belongs to.
 */
@Serializable
public class PublicKeyCredentialUserEntity(
    /**
     * A human readable identifier.
     */
    public override val name: String,

    /**
     * The user identifier, serialized as Base64.
     */
    @Serializable(BytesAsBase64Serializer::class)
    public val id: ByteArray,

    /**
     * A human-readable representation of the user account.
     */
    public val displayName: String,

    ): PublicKeyCredentialEntity
