package com.belnevio.auth.webauthn

/**
 * Wraps the public-key options, so assertion (get) requests carry them under publicKey.
 */
interface CredentialRequestOptions {
    val publicKey: PublicKeyCredentialRequestOptions
}
