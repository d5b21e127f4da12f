/*
 * Callbacks for a page change by position and for a tapped link with its text.
 */
package app.ui.events

interface ItemSelectionListener {
    fun onPageChanged(position: Int)
    fun onLinkClick(url: String, dataMobileUse: String, highlightText: String)
}
