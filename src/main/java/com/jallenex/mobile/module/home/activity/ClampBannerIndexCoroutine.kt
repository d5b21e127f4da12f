/*
 * Sets the shared banner index back to zero when it is at or past the card count or when no cards
 * exist.
 */
package com.jallenex.mobile.module.home.activity

import app.promobanner.PromotionCardBanner
import androidx.compose.runtime.MutableIntState

internal class ClampBannerIndexCoroutine(
    private val eligiblePromotionCards: List<PromotionCardBanner.EligiblePromotionCardItem>,
    private val currentBannerIndex: MutableIntState
) {
    suspend operator fun invoke() {
        // Keep the index inside the current list of cards
        if (currentBannerIndex.intValue >= eligiblePromotionCards.size && eligiblePromotionCards.isNotEmpty()) {
            currentBannerIndex.intValue = 0
        } else if (eligiblePromotionCards.isEmpty()) {
            currentBannerIndex.intValue = 0
        }
    }
}
