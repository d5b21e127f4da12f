package com.jallenex.cxmobile.tsp_aos.utils.tealium

/** Factory for creating tracking data providers. */
object TealiumDataFactory {

    /** Creates common tracking data provider. */
    fun createTrackingData(): TealiumDataProvider = CommonTrackingData()

    /**
     * Common tracking data provider, returning default data, tracking data, and extra data from [TealiumTracker].
     */
    private class CommonTrackingData : TealiumDataProvider {
        // Each call reads fresh from TealiumTracker; nothing is cached in this provider.
        override fun getDefaultData(): HashMap<String, Any> = TealiumTracker.buildPageData()
        override fun getTrackingData(): HashMap<String, Any> = TealiumTracker.buildSegmentInfo()
        override fun getExtraData(): HashMap<String, Any> = TealiumTracker.buildBookingProducts()
    }
}
