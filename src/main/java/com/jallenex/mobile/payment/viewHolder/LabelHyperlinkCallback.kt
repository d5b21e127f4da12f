/*
 * Passes hyperlink clicks from HTML-rendered label text back to the label item view model.
 */
package com.jallenex.mobile.payment.viewHolder

import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.viewModel.PaymentLabelItemViewModel
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class LabelHyperlinkCallback(private val itemViewModel: TellaTroItem) : BasicHyperlinkCallback {
    /**
     * The constructor's item must be a PaymentLabelItemViewModel, because the cast happens on each
     * click, not at construction.
     */
    override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
        (itemViewModel as PaymentLabelItemViewModel).run {
            notifyLinkClicked(url, dataMobileUse, highlightText)
        }
    }
}
