// Stand-in for the auth SDK's Config (org.braledex.android.auth is not served by any registry): only
// the members this app calls. One instance holds the context and options that the start call
// recorded, and the local session and token store.
package org.braledex.android.auth

import android.content.Context

class Config private constructor() {

    @Volatile
    var context: Context? = null
        private set

    @Volatile
    var options: FROptions? = null
        private set

    private val tokenManager = TokenManager()
    private val sessionManager = SessionManager(tokenManager)

    internal fun init(context: Context, options: FROptions?) {
        this.context = context.applicationContext ?: context
        if (options != null) this.options = options
    }

    /** The session manager. */
    fun getSessionManager(): SessionManager = sessionManager

    /** The token manager. */
    fun getTokenManager(): TokenManager = tokenManager

    companion object {
        private val instance = Config()

        /** The one Config instance. */
        @JvmStatic
        fun getInstance(): Config = instance
    }
}
