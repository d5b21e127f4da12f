/*
 * Header label that prefers literal text; otherwise it looks its key up in the localized strings
 * at each getText call, and with neither it returns an empty string.
 */
package app.search.header

import localization.LocalizedStrings

class SearchPanelHeader(
    private val textKey: String? = null,
    private val text: String? = null
) {
    fun getText() = this.text
        ?: this.textKey?.let { LocalizedStrings.getLocalizedString(it) }
        ?: ""

    companion object {
        val DEPARTING =
            SearchPanelHeader("tsp.mobile.searchPanel.departingHeader")
        val RETURNING =
            SearchPanelHeader("tsp.mobile.searchPanel.returnHeader")
    }
}
