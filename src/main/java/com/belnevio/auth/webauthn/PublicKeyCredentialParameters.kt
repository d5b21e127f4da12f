/*
 * Pairs a credential type string with an integer algorithm identifier for kotlinx.serialization
 * encoding.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

@Serializable
open class PublicKeyCredentialParameters(
    val type: String,
    val alg: Int,
)
