package com.belnevio.auth.webauthn

/**
 * Its publicKey is typed as creation options, the same type CredentialCreationOptions uses.
 */
interface CredentialRequestOptions {
    val publicKey: PublicKeyCredentialCreationOptions
}
