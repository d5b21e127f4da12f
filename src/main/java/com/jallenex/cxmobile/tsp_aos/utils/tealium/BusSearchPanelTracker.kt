/*
 * Tracks the bus search panel. createPage builds its page view from page data, segment info and
 * booking products without the bus product. trackUnavailableReminder records an impression for the
 * reminder under the LTMS_UNABLE_TO_PROVIDE_ITINERARY label.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumTracker.TealiumPage

object BusSearchPanelTracker {

    val pageName: String
        get() = "APP/TSP/BOOKING/BUS_SEARCH_PANEL"

    fun createPage(): TrackingPageBase = BusSearchPanelPage()

    fun trackUnavailableReminder() {
        // The impression carries one fixed id and an empty map, so no booking status data is
        // attached.
        PromotionEventTracker.trackBannerImpressions(
            listOf("tsp.mobile.busSearchPage.unavailable.reminder.title"),
            "LTMS_UNABLE_TO_PROVIDE_ITINERARY",
            pageName,
            emptyMap()
        )
    }

    private class BusSearchPanelPage : TealiumPage() {
        override fun getPageName(): String = pageName

        override fun getTrackingData(): HashMap<String, Any> =
            super.getTrackingData().apply {
                putAll(TealiumTracker.buildPageData())
                putAll(TealiumTracker.buildSegmentInfo())
                putAll(TealiumTracker.buildBookingProducts(needBusProduct = false))
            }
    }
}
