// Stand-in for the auth SDK's ConfirmationCallback (org.braledex.android.auth is not served by any
// registry): only the members this app calls. It holds its options and the selected index.
package org.braledex.android.auth.callback

class ConfirmationCallback(private val options: List<String>) : Callback() {

    private var selected = -1

    /** The options. */
    fun getOptions(): List<String> = options

    fun setSelectedIndex(index: Int) {
        selected = index
    }

    /** The selected option, or null (read by the journey when the node is submitted). */
    internal fun selected(): String? = options.getOrNull(selected)
}
