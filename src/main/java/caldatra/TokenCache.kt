/*
 * Holds at most one token in memory for its scope and classifies it as valid, expired or missing
 * on each check. storeToken stamps the token with an expiry equal to receipt time plus the
 * configured validity. state and read both go through the synchronized resolveState, which
 * compares that expiry with the injected clock.
 */
package caldatra

import com.jallenex.mobile.travelCore.caldatra.TokenStore
import com.jallenex.mobile.travelCore.caldatra.TokenStore.TokenEntry

class TokenCache(
    private val scope: CaldaTraTokenScope,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis,
    private val tokenValidityMinutes: () -> Long = ::getConfiguredTokenValidityMinutes
) : TokenStore {
    private var entry: TokenEntry? = null

    // The expiry comes from the configured validity; ttlMinutes is not used.
    @Synchronized
    override fun storeToken(token: String, ttlMinutes: Int) {
        // An invalid scope or a blank token leaves the current entry as it is.
        if (!scope.isValid() || token.isBlank()) {
            return
        }

        entry = try {
            // A non-positive clock value or a null expiry returns early without clearing the
            // previous entry. For example, a token received at 1_000_000 with 30 minutes of
            // validity gets an expiry of 2_800_000.
            val receivedAtMillis = currentTimeMillis().takeIf { it > 0L } ?: return
            val expiresAtMillis = addValidity(
                receiptTimestamp = receivedAtMillis,
                validityMinutes = tokenValidityMinutes()
            ) ?: return
            TokenEntry(
                token = token,
                expiryTimestamp = expiresAtMillis
            )
        } catch (e: ArithmeticException) {
            null
        }
    }

    fun state(): TokenState = resolveState()

    // An expired or blank entry is reported once and then dropped.
    @Synchronized
    fun resolveState(): TokenState {
        if (!scope.isValid()) {
            return TokenState.Missing
        }

        val currentEntry = entry ?: return TokenState.Missing
        val now = currentTimeMillis()
        // An entry that expires exactly now counts as expired.
        return if (currentEntry.token.isNotBlank() && currentEntry.expiryTimestamp > now) {
            TokenState.Valid(currentEntry)
        } else {
            entry = null
            if (currentEntry.token.isNotBlank() && currentEntry.expiryTimestamp <= now) {
                TokenState.Expired(currentEntry.expiryTimestamp, now)
            } else {
                TokenState.Missing
            }
        }
    }

    /**
     * Reading also consumes an expired entry, so a later state() reports Missing.
     */
    override fun read(): TokenEntry? {
        return when (val currentState = resolveState()) {
            is TokenState.Valid -> currentState.entry
            is TokenState.Expired, TokenState.Missing -> null
        }
    }
}
