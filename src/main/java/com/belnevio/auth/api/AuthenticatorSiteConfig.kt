package com.belnevio.auth.api

/**
 * Where the FIDO server takes passkey registrations and authentications, and the relying party
 * domain the passkeys belong to (read from inmobile.properties).
 */
data class AuthenticatorSiteConfig(
    val registrationURL: String,
    val authenticationURL: String,
    val relyingPartyDomain: String
)
