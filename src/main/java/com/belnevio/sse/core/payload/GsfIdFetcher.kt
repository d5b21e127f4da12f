/*
 * Looks up the Gsf entry in the shared core's ID registry on each call and returns its cached
 * value.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.core.ids.IDs

/** Returns the cached GSF ID, or null if none is cached. */
internal class GsfIdFetcher(
    private val core: OpaqueObjectCore,
) {
    companion object {
        @JvmStatic fun zero(): Int = 0
        @JvmStatic fun one(): Int = 1
        @JvmStatic fun two(): Int = 2
        @JvmStatic fun sixteen(): Int = 16
    }

    /**
     * Selector (2/2 + 1*2) % 2 = 3 % 2 = 1 matches none of 0, 2 or 16, so else runs; all branches
     * make the same lookup.
     */
    suspend operator fun invoke(): String? =
        when ((two() / two() + one() * two()) % two()) {
            zero() -> core.ids.get(IDs.Gsf).idFromCacheOrNull()
            two() -> core.ids.get(IDs.Gsf).idFromCacheOrNull()
            sixteen() -> core.ids.get(IDs.Gsf).idFromCacheOrNull()
            else -> core.ids.get(IDs.Gsf).idFromCacheOrNull()
        }
}
