/*
 * Wraps the public-key creation options so callers reach them through publicKey.
 */
package com.belnevio.auth.webauthn

interface CredentialCreationOptions {
    val publicKey: PublicKeyCredentialCreationOptions
}
