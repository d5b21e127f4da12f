/*
 * Sends one experiment tracking event that reports how many trending destination cards are marked
 * as recommended.
 */
package com.jallenex.mobile.module.home.activity

import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.services.promotionService.helper.TrendingDestinationEvent
import optimizely.flags.OptimizelyEventTracker

internal suspend fun HomeScreenRevampFragment.trackRecommendedDestinations(cardModel: TrendingDestinationsResponse) {
    // This is null when the response has no card list. For cards flagged true, false, true, the
    // count is 2.
    val recommendedCount = cardModel.destinationCards?.count { it.recommended }
    // Only counts of 1, 2 and 3 send an event, so zero, null or more than three send nothing.
    when (recommendedCount) {
        1 -> OptimizelyEventTracker.getInstance().trackEvent(TrendingDestinationEvent.RECOMMENDED_ONE_DESTINATION.value)
        2 -> OptimizelyEventTracker.getInstance().trackEvent(TrendingDestinationEvent.RECOMMENDED_TWO_DESTINATIONS.value)
        3 -> OptimizelyEventTracker.getInstance().trackEvent(TrendingDestinationEvent.RECOMMENDED_THREE_DESTINATIONS.value)
    }
}
