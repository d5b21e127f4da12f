package com.belnevio.auth.api

import java.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes bytes (WebAuthn challenges, ids, authenticator data) as base64url text without padding,
 * the encoding WebAuthn uses, and reads them back.
 */
object BytesAsBase64Serializer : KSerializer<ByteArray> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.belnevio.auth.api.BytesAsBase64", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ByteArray) {
        encoder.encodeString(Base64.getUrlEncoder().withoutPadding().encodeToString(value))
    }

    override fun deserialize(decoder: Decoder): ByteArray =
        Base64.getUrlDecoder().decode(decoder.decodeString())
}
