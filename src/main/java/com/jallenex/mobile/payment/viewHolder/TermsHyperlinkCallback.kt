/*
 * Forwards hyperlink clicks from the HTML text handler to the item's onLinkClick. The cast throws
 * ClassCastException if the item is not a TermsItemViewModel.
 */
package com.jallenex.mobile.payment.viewHolder

import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.viewModel.TermsItemViewModel
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class TermsHyperlinkCallback(private val itemViewModel: TellaTroItem) : BasicHyperlinkCallback {

    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        (itemViewModel as TermsItemViewModel).onLinkClick(url, dataMobileUse, highlightText)
    }

}
