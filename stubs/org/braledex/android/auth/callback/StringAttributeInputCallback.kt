// Stand-in for the auth SDK's StringAttributeInputCallback (org.braledex.android.auth is not served
// by any registry): only the members this app calls. It holds its attribute name and the value it
// is given.
package org.braledex.android.auth.callback

class StringAttributeInputCallback(val name: String) : Callback() {

    private var input: String? = null

    /** Sets the value. */
    fun setValue(value: String) {
        input = value
    }

    /** The value given, or "" (read by the journey when the node is submitted). */
    internal fun value(): String = input ?: ""
}
