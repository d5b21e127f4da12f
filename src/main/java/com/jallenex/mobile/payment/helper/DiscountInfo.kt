/*
 * Bundles a discount's tag description, DiscountType and tier string; a MilesCashBannerState may
 * carry one.
 */
package com.jallenex.mobile.payment.helper

data class DiscountInfo(
    val tagDescription: String,
    val disCountType: DiscountType,
    val tier: String,
)
