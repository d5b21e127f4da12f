// Stand-in for the auth SDK's ChoiceCallback (org.braledex.android.auth is not served by any
// registry): only the members this app calls. It holds its choices and the selected index, which the
// journey reads when the node is submitted.
package org.braledex.android.auth.callback

class ChoiceCallback(private val choices: List<String>) : Callback() {

    private var selectedIndex = -1

    /** The choices. */
    fun getChoices(): List<String> = choices

    /** Selects the choice at this index. */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /** The selected choice, or null (read by the journey when the node is submitted). */
    internal fun selected(): String? = choices.getOrNull(selectedIndex)
}
