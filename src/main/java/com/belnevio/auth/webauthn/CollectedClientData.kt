package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails without tokenBinding.
 */
@Serializable
open class CollectedClientData(
    val type: String,
    val challenge: String,
    val origin: String,
    val crossOrigin: Boolean?,
    val tokenBinding: TokenBinding
)
