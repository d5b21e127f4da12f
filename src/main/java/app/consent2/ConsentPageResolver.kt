/*
 * Maps consent arguments to a summary layer; express checkout, a null isFrom or an unknown name
 * all give REVIEW_AND_PAYMENT.
 */
package app.consent2

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SummaryLayer

fun ConsentArgument.resolveConsentPage(): SummaryLayer {
    if (isExpressCheckoutMode) {
        return SummaryLayer.REVIEW_AND_PAYMENT
    }

    val normalizedKey = isFrom ?: return SummaryLayer.REVIEW_AND_PAYMENT

    return try {
        // valueOf needs the exact, case-sensitive constant name, so "review_and_payment" throws
        // and falls back.
        SummaryLayer.valueOf(normalizedKey)
    } catch (exception: IllegalArgumentException) {
        SummaryLayer.REVIEW_AND_PAYMENT
    }
}
