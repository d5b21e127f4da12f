/*
 * Holds WebAuthn authenticator selection options as a serializable class, with defaults for
 * omitted fields.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

/**
 * requireResidentKey defaults to true only when residentKey equals "required", so a null
 * residentKey gives false.
 */
@Serializable
open class AuthenticatorSelectionCriteria(
    val authenticatorAttachment: String?,
    val residentKey: String? = null,
    val requireResidentKey: Boolean = residentKey == "required",
    val userVerification: String? = "preferred"
)
