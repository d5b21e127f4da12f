/*
 * Builds the tracking page for the booking baggage step. Its data starts from the base TealiumPage
 * map and adds page data, segment info, booking products and trip info on top. A later builder
 * overwrites any key it shares with an earlier one.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumTracker.TealiumPage

object BaggagePageTracker {

    fun createPage(): TrackingPageBase = BaggagePage()

    private class BaggagePage : TealiumPage() {
        override fun getPageName(): String = "APP/TSP/BOOKING/BAGGAGE"

        override fun getTrackingData(): HashMap<String, Any> =
            super.getTrackingData().apply {
                putAll(TealiumTracker.buildPageData())
                putAll(TealiumTracker.buildSegmentInfo())
                putAll(TealiumTracker.buildBookingProducts())
                putAll(TealiumTracker.tripInfoData())
            }
    }
}
