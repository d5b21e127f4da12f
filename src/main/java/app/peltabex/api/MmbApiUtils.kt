/*
 * Holds the MMB API version strings and builds the service URL prefix. resolveTokens decides how
 * credentials reach a request: non-members get the fallback pair at once, and members get the
 * current session token pair on a later Handler message.
 */
package app.peltabex.api

import android.content.Context
import android.os.Handler
import app.login.SessionStore
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.mobile.core.utils.ApiUrls
import kotlin.jvm.JvmStatic

object MmbApiUtils {

    const val MMB_API_VERSION_V1 = "v1"
    const val MMB_API_VERSION_V2 = "v2"
    const val MMB_API_VERSION_V3 = "v3"
    const val MMB_API_VERSION_V4 = "v4"
    private const val MMB_API_PREFIX = "olss-mobile/"
    private const val AUTHORIZATION_PREFIX = ""
    private const val ID_TOKEN_PREFIX = ""

    @JvmStatic
    fun getApiPrefix(): String{
        return ApiUrls.buildApiUrl(MMB_API_PREFIX)
    }

    /**
     * For members, the callback runs asynchronously. Handler() binds to the calling thread's
     * Looper, so this must be called from a thread that has one.
     */
    fun resolveTokens(context: Context, callback: (Pair<String, String>) -> Unit) {
        val empty = Pair(AUTHORIZATION_PREFIX, ID_TOKEN_PREFIX)
        if (!SessionStore.isMember(context)) {
            callback.invoke(empty)
            return
        }
        Handler().post {
            deliverTokenPair(callback, empty)
        }
    }

    /**
     * Falls back to the prefix pair when the session has no current token, so the callback is
     * always invoked exactly once.
     */
    fun deliverTokenPair(callback: (Pair<String, String>) -> Unit, fallback: Pair<String, String>) {
        val token = SessionHandler.getCurrentToken()
        if (token != null) {
            callback.invoke(Pair(token.value, token.idToken))
        } else {
            callback.invoke(fallback)
        }
    }
}
