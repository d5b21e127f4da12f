package listener

/**
 * Callbacks of a terms item: the item was tapped (expanded or collapsed), or a link in its text was tapped.
 */
interface ItemSelectionListener {
    fun onTermsItemSelected(position: Int)
    fun onLinkClicked(url: String, dataMobileUse: String?, highlightText: String)
}
