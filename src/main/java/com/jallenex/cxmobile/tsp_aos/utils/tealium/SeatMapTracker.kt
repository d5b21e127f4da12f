/*
 * Supplies the seat map page view: createSeatMapData returns a page whose tracking data layers
 * TealiumTracker's page, segment, booking-product and trip data over the base page data.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase

/** Seat map page tracker for page view and event tracking. */
object SeatMapTracker {
    /** SEAT MAP PAGE data. */
    class SeatMapPageData : TealiumTracker.TealiumPage() {
        private var myPageName: String? = "APP/TSP/BOOKING/SEAT-MAP"

        override fun getPageName(): String = myPageName.orEmpty()

        override fun getTrackingData(): HashMap<String, Any> {
                val trackData = super.getTrackingData()
                // Each putAll overwrites keys set by the base class or by an earlier builder, so
                // this order decides which value wins.
                trackData.putAll(TealiumTracker.buildPageData())
                trackData.putAll(TealiumTracker.buildSegmentInfo())
                trackData.putAll(TealiumTracker.buildBookingProducts())
                trackData.putAll(TealiumTracker.tripInfoData())
                return trackData
            }
    }

    fun createSeatMapData(): TrackingPageBase {
        return SeatMapPageData()
    }
}
