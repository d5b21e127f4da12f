// Stand-in for the auth SDK's TextInputCallback (org.braledex.android.auth is not served by any
// registry): only the members this app calls. It holds the text it is given.
package org.braledex.android.auth.callback

class TextInputCallback : Callback() {

    private var input: String? = null

    fun setValue(value: String) {
        input = value
    }

    /** The text given, or "" (read by the journey when the node is submitted). */
    internal fun value(): String = input ?: ""
}
