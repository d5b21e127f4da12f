/*
 * Pairs a file's expected and computed hash; hashesMatch compares them as exact strings.
 */
package com.microblink.core.resources

internal data class ResourceCheckResult(
    val fileName: String,
    val expectedHash: String,
    val actualHash: String,
) {
    val hashesMatch: Boolean
        get() = expectedHash == actualHash
}
