package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

/**
 * Only tokenBinding has a default, so decoding succeeds without it.
 */
@Serializable
open class CollectedClientData(
    val type: String,
    val challenge: String,
    val origin: String,
    val crossOrigin: Boolean?,
    val tokenBinding: TokenBinding? = null
)
