/*
 * Requires each implementing type to expose a read-only name string.
 */
package com.belnevio.auth.webauthn

interface PublicKeyCredentialEntity {
    val name: String
}
