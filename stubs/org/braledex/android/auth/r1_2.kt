// Stand-in for the auth SDK's string helper under its shrunk name r1_2 (org.braledex.android.auth
// is not served by any registry): the one member this app calls.
package org.braledex.android.auth

object r1_2 {

    /** isNotEmpty. */
    @JvmStatic
    fun c(value: String?): Boolean = !value.isNullOrEmpty()
}
