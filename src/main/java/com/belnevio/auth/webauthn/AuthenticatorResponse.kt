/*
 * Declares the client-data bytes that authenticator responses, such as attestation responses,
 * expose.
 */
package com.belnevio.auth.webauthn

interface AuthenticatorResponse {
    val clientDataJSON: ByteArray
}
