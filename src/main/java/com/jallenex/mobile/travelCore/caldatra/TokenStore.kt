/*
 * Storage contract for one queue token and its expiry timestamp.
 */
package com.jallenex.mobile.travelCore.caldatra

interface TokenStore {
    fun storeToken(token: String, ttlMinutes: Int)
    fun read(): TokenEntry?

    data class TokenEntry(
        val token: String,
        val expiryTimestamp: Long
    )
}
