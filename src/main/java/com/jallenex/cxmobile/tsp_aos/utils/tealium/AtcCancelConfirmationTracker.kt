/*
 * Supplies analytics for the confirmation step of the cancel flow. createPage builds a TealiumPage
 * whose data starts from the base page map and adds refund, ancillary, itinerary, tracking, totals
 * and base-page parameters from RefundTealiumTracker. trackConversion reports the conversion as an
 * event under the same page name.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumTracker.TealiumPage

object AtcCancelConfirmationTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/CONFIRMATION"

    fun createPage(): TrackingPageBase = AtcCancelConfirmationPage()

    fun trackConversion() {
        RefundTealiumTracker.trackEvent(
            eventAction = "",
            map = hashMapOf("conversion_name" to "APP::IBE-ATC::ATC_SPLIT_PAX::SUCCESS"),
            pageName = pageName
        )
    }

    private class AtcCancelConfirmationPage : TealiumPage() {
        override fun getPageName(): String = pageName

        override fun getTrackingData(): HashMap<String, Any> {
            val map = super.getTrackingData()
            val refundTealiumTracker = RefundTealiumTracker
            // Because putAll overwrites, a key made by more than one builder keeps the value from
            // the later call. The three split-aware builders run here with isNeedDataAfterSplit =
            // true.
            map.putAll(refundTealiumTracker.buildRefundPageData(isNeedDataAfterSplit = true))
            map.putAll(refundTealiumTracker.buildAncillaryDataMap(isNeedDataAfterSplit = true))
            map.putAll(refundTealiumTracker.buildItineraryData(isNeedDataAfterSplit = true))
            map.putAll(refundTealiumTracker.buildRefundTrackingData())
            map.putAll(refundTealiumTracker.buildRefundTotalsData())
            map.putAll(refundTealiumTracker.getBasePageParams())
            return map
        }
    }
}
