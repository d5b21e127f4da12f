/*
 * Banner state whose defaults mean hidden, with no call-to-action text.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.dataModel

data class OnHoldBannerState(
    val isVisible: Boolean = false,
    val primaryCtaText: String = "",
    val showCompletePaymentCta: Boolean = false
)
