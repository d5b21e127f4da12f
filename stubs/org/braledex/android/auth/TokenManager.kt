// Stand-in for the auth SDK's token manager (org.braledex.android.auth is not served by any
// registry; the app reaches it through r_2): it keeps the access token of the signed-in user in
// memory. No sign-in can finish without the auth server, so it holds nothing unless one is stored.
package org.braledex.android.auth

class TokenManager internal constructor() {

    @Volatile
    private var accessToken: AccessToken? = null

    /** The locally stored access token, or null; makes no network call. */
    fun d(): AccessToken? = accessToken

    /** Revokes (forgets) the stored token and tells the listener, if any. */
    fun a(listener: z0_2<Void?>?) {
        accessToken = null
        listener?.onSuccess(null)
    }
}
