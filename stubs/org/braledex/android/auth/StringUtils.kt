// Stand-in for the auth SDK's string helper (org.braledex.android.auth is not served by any
// registry): the one member this app calls.
package org.braledex.android.auth

object StringUtils {

    /** Whether the value is neither null nor empty. */
    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()
}
