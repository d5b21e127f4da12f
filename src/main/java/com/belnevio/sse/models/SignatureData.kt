package com.belnevio.sse.models

import com.google.gson.JsonElement

/**
 * A signature list from the server: its type ("malware", "malwareV2", "root" or "log_config"),
 * its version and its entries.
 */
data class SignatureData(
    val type: String,
    val version: String,
    val entry: List<JsonElement>
)
