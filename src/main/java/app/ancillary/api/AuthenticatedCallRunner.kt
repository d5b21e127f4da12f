package app.ancillary.api

import android.content.Context
import android.os.Handler
import app.login.SessionStore
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.mobile.core.utils.ApiUrls

/**
 * Helper for running API calls with tokens based on login status
 */
object AuthenticatedCallRunner {
    
    /**
     * Unused here; the tokens are passed to the API without any prefix.
     */
    private const val AUTHORIZATION_PREFIX = ""
    private const val ID_TOKEN_PREFIX = ""
    private const val MMB_API_PREFIX = "olss-mobile/"
    
    const val ANC_API_VERSION_V1 = "v1"
    
    /**
     * Execute callback with tokens based on current login state.
     * Non-members get an empty pair immediately; for members the callback is posted
     * and receives the current access token and id token, or an empty pair if none is available.
     */
    fun runWithLoginCheck(
        context: Context,
        callback: (Pair<String, String>) -> Unit
    ) {
        // Shared empty pair for guests and for members without a current token, so callers get ""
        // rather than null.
        val emptyPair = Pair("", "")

        // Non-members are answered synchronously on the calling thread, before this method
        // returns.
        if (!SessionStore.isMember(context)) {
            callback.invoke(emptyPair)
            return
        }
        
        // Post runnable to the current thread's looper
        Handler().post { invokeCallback(callback, emptyPair) }
    }
    
    /**
     * Fetches current tokens from SessionHandler and invokes callback with them.
     * Falls back to empty pair if tokens are unavailable.
     */
    private fun invokeCallback(callback: (Pair<String, String>) -> Unit, emptyPair: Pair<String, String>) {
        val currentToken = SessionHandler.getCurrentToken()
        if (currentToken != null) {
            // Pair order is (e(), b()), which callers destructure as (accessToken, idToken).
            callback.invoke(Pair(currentToken.value, currentToken.idToken))
        } else {
            callback.invoke(emptyPair)
        }
    }
    
    /**
     * Returns the base path for the API endpoint
     */
    @JvmStatic
    fun getApiBasePath(): String {
        // Every ancillary request shares the "olss-mobile/" base path.
        return ApiUrls.buildApiUrl(MMB_API_PREFIX)
    }
}
