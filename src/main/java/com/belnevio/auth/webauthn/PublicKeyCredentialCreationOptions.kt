/*
 * Models the WebAuthn options for registering a new credential as a kotlinx.serialization class,
 * with the challenge bytes handled by BytesAsBase64Serializer.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The class is open, so subclasses can extend it; every property after pubKeyCredParams has a
 * default, so decoding leaves it null when the input lacks it.
 */
@Serializable
open class PublicKeyCredentialCreationOptions(
    val rp: PublicKeyCredentialRpEntity,
    val user: PublicKeyCredentialUserEntity,
    @Serializable(with = BytesAsBase64Serializer::class)
    val challenge: ByteArray,
    val pubKeyCredParams: List<PublicKeyCredentialParameters>,
    val timeout: Long? = null,
    val excludeCredentials: List<PublicKeyCredentialDescriptor>? = null,
    val authenticatorSelection: AuthenticatorSelectionCriteria? = null,
    val attestation: String? = null,
    val extensions: JsonObject? = null,
)
