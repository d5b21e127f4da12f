/*
 * Keeps one TokenCache per trimmed customer and waiting-room pair in a map, creating it on first
 * request so that later callers share its token. The Context overloads delegate to the plain ones.
 */
package caldatra

import android.content.Context
import com.jallenex.mobile.travelCore.caldatra.TokenStore
import kotlin.jvm.JvmStatic

object TokenCacheRegistry {
    private val stores = mutableMapOf<CaldaTraTokenScope, TokenCache>()

    @JvmStatic
    fun getStore(context: Context, customerId: String, waitingRoomId: String): TokenStore {
        return getStore(customerId, waitingRoomId)
    }

    @JvmStatic
    fun getState(context: Context, customerId: String, waitingRoomId: String): TokenState {
        return getState(customerId, waitingRoomId)
    }

    // Invalid scopes get a fresh, unshared cache.
    @Synchronized
    fun getStore(customerId: String, waitingRoomId: String): TokenCache {
        // Trimming makes " c1 " and "c1" resolve to the same cached store.
        val scope = CaldaTraTokenScope(customerId.trim(), waitingRoomId.trim())
        if (!scope.isValid()) {
            // Because its scope is invalid, this cache ignores stored tokens and always reports
            // Missing.
            return TokenCache(scope)
        }
        return stores.getOrPut(scope) { TokenCache(scope) }
    }

    fun getState(customerId: String, waitingRoomId: String): TokenState {
        return getStore(customerId, waitingRoomId).state()
    }
}
