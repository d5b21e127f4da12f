/*
 * Builds the state for the flight-search loading screen from localized entries and the current
 * booking context. It turns image entries into density-specific URLs, pairs each content entry
 * with its note, and reads the carousel interval and the route. Missing values fall back to empty
 * strings or a default interval, so every field of the returned state gets a value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

import app.fare.model.BannerSize
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.PromotionLoadingContentData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.PromotionLoadingState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.ImageUrlBuilder
import localization.LocalizedStrings

class FlightLoadingMapper {

    /**
     * Density is passed unchanged to ImageUrlBuilder for every image. The result holds one URL per
     * image entry and one content item per content entry, in entry order.
     */
    fun buildLoadingData(
        density: Int
    ): PromotionLoadingState {
        val loadingContent = LocalizedStrings.getEntries(key = "tsp.mobile.searchFlightLoadingContent")
        val loadingContentDetail = LocalizedStrings.getEntries(key = "tsp.mobile.searchFlightLoadingNote")
        // A value that doesn't parse as an integer falls back to the default: "5" gives 5, "abc"
        // gives 3.
        val loadingCarouselInterval = LocalizedStrings.getLocalizedString(key = "tsp.mobile.searchPanel.animationTimeInterval").toIntOrNull()
            ?: DEFAULT_LOADING_TIME_INTERVAL_SEC
        val loadingImages = LocalizedStrings.getEntries("tsp.mobile.searchFlightLoadingImage")
        // Null when the draft, its segments or the first segment is absent, which leaves all four
        // route fields empty; later segments are never read.
        val selectedSegment = ApiCaller.getBookingContext().bookingDraft?.segments?.firstOrNull()

        val images: List<String> = loadingImages.map { hashMap: SelectorModel ->
            val image = hashMap.displayLabel
            return@map ImageUrlBuilder.buildImageUrl(density, image, BannerSize.defaultSize())
        }

        // Each content entry is paired with the note that has the same selected value
        val contents: List<PromotionLoadingContentData> = loadingContent.map { content: SelectorModel ->
            val detail = loadingContentDetail.firstOrNull { it.selectedValue.compareTo(content.selectedValue) == 0 }
            return@map PromotionLoadingContentData(
                content.displayLabel,
                detail?.displayLabel ?: ""
            )
        }

        val originCityName = selectedSegment?.originCityName ?: ""
        val originAirportCode = selectedSegment?.originAirportCode ?: ""
        val destinationCityName = selectedSegment?.destinationCityName ?: ""
        val destinationAirportCode = selectedSegment?.destinationAirportCode ?: ""

        return PromotionLoadingState(
            images = images,
            contents = contents,
            loopDurationSec = loadingCarouselInterval,
            originCityName = originCityName,
            originAirportCode = originAirportCode,
            destinationCityName = destinationCityName,
            destinationAirportCode = destinationAirportCode
        )
    }

    companion object {
        private const val DEFAULT_LOADING_TIME_INTERVAL_SEC = 3
    }
}
