/*
 * Describes the result of checking a cached token: a usable entry, an expiry with both timestamps,
 * or nothing.
 */
package caldatra

import com.jallenex.mobile.travelCore.caldatra.TokenStore

sealed interface TokenState {
    data class Valid(val entry: TokenStore.TokenEntry) : TokenState

    data class Expired(
        val expiryTimestamp: Long,
        val checkedTimestamp: Long
    ) : TokenState

    data object Missing : TokenState
}
