/*
 * Holds what the promotion loading screen shows: image strings, promo text entries, a loop
 * duration in seconds, and origin and destination names and codes, with each code also exposed
 * through an iataCodePrefix-formatted property.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data

import com.jallenex.cxmobile.tsp_aos.utils.iataCodePrefix

/**
 * UI-ready state for the promotion loading screen.
 */
data class PromotionLoadingState(
    val images: List<String> = emptyList(),
    val contents: List<PromotionLoadingContentData> = emptyList(),
    val loopDurationSec: Int = 3,
    val originCityName: String = "",
    val originAirportCode: String = "",
    val destinationCityName: String = "",
    val destinationAirportCode: String = ""
) {
    companion object {
        /**
         * Every call to default() returns this one instance, built from the parameter defaults:
         * empty lists, empty strings and a three-second loop.
         */
        private val INIT = PromotionLoadingState()
        fun default() = INIT
    }

    val formattedDestinationCode: String
        get() = destinationAirportCode.iataCodePrefix()

    val formattedOriginCode: String
        get() = originAirportCode.iataCodePrefix()
}
