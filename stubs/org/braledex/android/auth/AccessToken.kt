// Stand-in for the auth SDK's AccessToken (org.braledex.android.auth is not served by any
// registry): only the members this app calls. It holds what it is given and says whether its
// expiry time has passed.
package org.braledex.android.auth

class AccessToken(
    value: String,
    idToken: String?,
    /** Expiry time in epoch milliseconds. */
    private val expiresAt: Long,
) : a_2(value, idToken) {

    /** True once the expiry time has passed. */
    fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAt

    /** The expiry time. */
    fun getExpiration(): java.util.Date? = java.util.Date(expiresAt)

    companion object
}
