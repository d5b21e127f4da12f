/*
 * Builds the tracking page for the bus outbound or inbound step. The direction passed to
 * createPage fixes the page name at construction. The data leaves out the bus product by passing
 * needBusProduct = false.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumTracker.TealiumPage

object BusBoundTracker {

    fun createPage(type: BusDirection): TrackingPageBase = BusBoundPage(type)

    fun getPageName(type: BusDirection): String =
        if (type == BusDirection.INBOUND) "APP/TSP/BOOKING/BUS_INBOUND" else "APP/TSP/BOOKING/BUS_OUTBOUND"

    private class BusBoundPage(type: BusDirection) : TealiumPage() {
        private val pageName: String = BusBoundTracker.getPageName(type)

        override fun getPageName(): String = pageName

        override fun getTrackingData(): HashMap<String, Any> =
            super.getTrackingData().apply {
                putAll(TealiumTracker.buildPageData())
                putAll(TealiumTracker.buildSegmentInfo())
                putAll(TealiumTracker.buildBookingProducts(needBusProduct = false))
            }
    }
}
