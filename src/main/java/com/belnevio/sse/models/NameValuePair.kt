package com.belnevio.sse.models

/**
 * One named value of a payload (a device id, a device property, an API usage entry). An API usage
 * entry carries only its name.
 */
data class NameValuePair(
    val name: String,
    val value: String? = null
)
