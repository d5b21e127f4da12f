package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase

/** Seat map page tracker for page view and event tracking. */
object SeatMapTracker {
    /** SEAT MAP PAGE data. */
    class SeatMapPageData : TealiumTracker.DefaultTrackingConfig() {
        private var myPageName: String? = "APP/TSP/BOOKING/SEAT-MAP"

        override val pageName: String?
            get() = myPageName

        override val trackingData: HashMap<String, Any?>
            get() {
                // Later merges overwrite earlier ones on key clashes, so trip info data has the
                // final say.
                val trackData = super.trackingData
                trackData.putAll(TealiumTracker.defaultData())
                trackData.putAll(TealiumTracker.trackingData())
                trackData.putAll(TealiumTracker.extraData())
                trackData.putAll(TealiumTracker.tripInfoData())
                return trackData
            }
    }

    fun createSeatMapData(): TrackingPageBase {
        return SeatMapPageData()
    }
}
