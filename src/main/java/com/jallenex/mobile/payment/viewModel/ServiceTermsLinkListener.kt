/*
 * Forwards each link click from a payment label item to PaymentManager.openUrl, passing all three
 * values unchanged.
 */
package com.jallenex.mobile.payment.viewModel

import com.jallenex.mobile.payment.service.PaymentManager

class ServiceTermsLinkListener : PaymentLabelItemViewModel.PaymentLabelItemListener {
    override fun notifyLinkClicked(url: String, dataMobileUse: String?, highlightText: String) {
        PaymentManager.openUrl(url, dataMobileUse, highlightText)
    }
}
