// Stand-in for the auth SDK's token manager (org.braledex.android.auth is not served by any
// registry; the app reaches it through Config): it keeps the access token of the signed-in user in
// memory: the token that a journey issued (JourneyRun), until it is revoked.
package org.braledex.android.auth

class TokenManager internal constructor() {

    @Volatile
    private var accessToken: AccessToken? = null

    /** The locally stored access token, or null; makes no network call. */
    fun getAccessToken(): AccessToken? = accessToken

    /** Stores the token that a journey issued or a refresh renewed. */
    internal fun store(token: AccessToken) {
        accessToken = token
    }

    /** Revokes (forgets) the stored token and tells the listener, if any. */
    fun revoke(listener: FRListener<Void?>?) {
        accessToken = null
        listener?.onSuccess(null)
    }
}
