/*
 * Supplies a tab's label: literal text wins, then the localized string for textKey, and an empty
 * string when both are null.
 */
package torremex

import localization.LocalizedStrings

class TorreMexTab(private val textKey: String? = null, private val text: String? = null) {
    val displayText: String
        get() = text ?: textKey?.let(LocalizedStrings::getLocalizedString) ?: ""

    companion object {
        val departing = TorreMexTab(textKey = "tsp.mobile.searchPanel.departingHeader")
        val returning = TorreMexTab(textKey = "tsp.mobile.searchPanel.returnHeader")
    }
}
