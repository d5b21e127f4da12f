/*
 * Holds a credential's type string, raw id bytes (serialized through BytesAsBase64Serializer) and
 * an optional transports list.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * Open, so subclasses can extend it; transports defaults to null.
 */
@Serializable
open class PublicKeyCredentialDescriptor(
    val type: String,
    @Serializable(BytesAsBase64Serializer::class)
    val id: ByteArray,
    val transports: List<String>? = null,
)
