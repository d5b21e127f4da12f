// Stand-in for the auth SDK's PasswordCallback (org.braledex.android.auth is not served by any
// registry): the one member this app calls. It holds the password it is given for the journey to read.
package org.braledex.android.auth.callback

class PasswordCallback : Callback() {

    private var password: CharArray? = null

    /** Sets the password. */
    fun setPassword(password: CharArray) {
        this.password = password
    }

    /** The password given, or "" (read by the journey when the node is submitted). */
    internal fun value(): String = password?.let { String(it) } ?: ""
}
