package com.belnevio.sse.models

/**
 * The latest versions of the signature lists that the server holds.
 */
data class SigFileVersions(
    val latestRootVersion: String,
    val latestMalwareVersion: String,
    val latestLogConfigVersion: String
)
