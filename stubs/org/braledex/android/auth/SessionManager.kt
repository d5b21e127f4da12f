// Stand-in for the auth SDK's session manager (org.braledex.android.auth is not served by any
// registry; the app reaches it only through Config.getSessionManager()): it hands out the token store.
package org.braledex.android.auth

class SessionManager internal constructor(private val tokenManager: TokenManager) {

    /** The token manager. */
    fun getTokenManager(): TokenManager = tokenManager
}
