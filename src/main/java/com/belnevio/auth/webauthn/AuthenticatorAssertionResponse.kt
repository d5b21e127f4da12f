/*
 * Holds a WebAuthn assertion response as kotlinx-serializable data, with each byte field encoded
 * through BytesAsBase64Serializer.
 */
package com.belnevio.auth.webauthn

import com.belnevio.auth.api.BytesAsBase64Serializer
import kotlinx.serialization.Serializable

/**
 * userHandle is nullable, so payloads may omit it, and the class is open for subclassing.
 */
@Serializable
open class AuthenticatorAssertionResponse(
  @Serializable(BytesAsBase64Serializer::class)
  override val clientDataJSON: ByteArray,
  @Serializable(BytesAsBase64Serializer::class)
  val authenticatorData: ByteArray,
  @Serializable(BytesAsBase64Serializer::class)
  val signature: ByteArray,
  @Serializable(BytesAsBase64Serializer::class)
  val userHandle: ByteArray?,
): AuthenticatorResponse
