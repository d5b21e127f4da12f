/*
 * Valid only when an entry exists and the current time precedes its expiry.
 */
package com.jallenex.mobile.travelCore.caldatra

fun TokenStore.isTokenValid(): Boolean {
    val entry = read() ?: return false
    return System.currentTimeMillis() < entry.expiryTimestamp
}
