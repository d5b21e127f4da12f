/*
 * Text values the confirmation page shows after a refund is cancelled; all are strings, including
 * currency and amount.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui

data class RefundConfirmCancelInfo(
    val email: String,
    val currency: String,
    val refundAmount: String,
    val insuranceUrl: String,
) {
    /**
     * Prints the four fields under an ATC-prefixed name rather than the class name.
     */
    override fun toString(): String {
        return "ATCRefundConfirmCancelInfo(email=$email, currency=$currency, refundAmount=$refundAmount, insuranceUrl=$insuranceUrl)"
    }

    companion object {
        val INIT =
            RefundConfirmCancelInfo(
                email = "",
                currency = "",
                refundAmount = "",
                insuranceUrl = "",
            )
    }
}
