/*
 * Holds an attestation response; when serialized, both byte arrays are written as Base64 text, and
 * transports defaults to an empty list when missing from input.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

@Serializable
class AuthenticatorAttestationResponse(
    @Serializable(with = BytesAsBase64Serializer::class)
    override val clientDataJSON: ByteArray,
    @Serializable(with = BytesAsBase64Serializer::class)
    val attestationObject: ByteArray,
    val transports: List<String> = emptyList()
) : AuthenticatorResponse
