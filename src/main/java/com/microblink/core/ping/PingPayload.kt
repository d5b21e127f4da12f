package com.microblink.core.ping

import kotlinx.serialization.Serializable

/**
 * One ping as it is sent and stored: the signed payload, its signature and key id, and the
 * extra parameters sent with it.
 */
@Serializable
data class PingPayload(
    val payload: String,
    val signature: String,
    val keyId: String,
    val params: Map<String?, String?>,
)
