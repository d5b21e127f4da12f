/*
 * Applies a promotion card's status under the selector key through PromotionCardBanner when
 * invoked.
 */
package com.jallenex.mobile.module.home.activity

import android.content.Context
import app.promobanner.PromotionCardBanner

internal class PromotionCardActionCoroutine(
    private val context: Context?,
    private val selectorKey: String,
    private val item: PromotionCardBanner.EligiblePromotionCardItem
) {
    suspend operator fun invoke() {
        // A null context makes the call do nothing.
        context?.let { PromotionCardBanner.applyDisplayStatus(it, selectorKey, item.status) }
    }
}
