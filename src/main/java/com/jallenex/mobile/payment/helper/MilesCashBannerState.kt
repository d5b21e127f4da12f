/*
 * Immutable banner state whose defaults describe a hidden banner with empty texts, no discount and
 * MilesInfo.None.
 */
package com.jallenex.mobile.payment.helper

data class MilesCashBannerState(
    val isVisible: Boolean = false,
    val hasSufficientMiles: Boolean = false,
    val descriptionText: String = "",
    val ctaText: String = "",
    val discountInfo: DiscountInfo? = null,
    val milesInfo: MilesInfo = MilesInfo.None
)
