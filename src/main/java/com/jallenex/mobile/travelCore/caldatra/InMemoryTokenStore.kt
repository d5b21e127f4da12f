/*
 * Holds one token entry in memory; each storeToken overwrites the last one, with expiry computed
 * from the current clock.
 */
package com.jallenex.mobile.travelCore.caldatra

class InMemoryTokenStore : TokenStore {
    private var entry: TokenStore.TokenEntry? = null

    override fun storeToken(token: String, ttlMinutes: Int) {
        entry = TokenStore.TokenEntry(token, System.currentTimeMillis() + ttlMinutes * 60_000L)
    }

    override fun read(): TokenStore.TokenEntry? = entry
}
