/*
 * Provides two TealiumPage variants for the cancel-flow review screen, plus a system-error hook.
 * The manual variant sets isAutoTaggingToggle to false and carries only the base page parameters.
 * The auto variant sets it to true and adds refund, ancillary, itinerary and tracking data before
 * the base parameters. Both report the same page name, so the caller picks a variant only by which
 * factory it calls.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumTracker.TealiumPage

object AtcCancelReviewTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/REVIEW"

    fun createAutoPage(): TrackingPageBase = AtcCancelReviewAutoPage()

    fun createManualPage(): TrackingPageBase = AtcCancelReviewManualPage()

    fun trackReviewSystemError(errorCode: String, errorDescription: String) {
        // Errors go through TspErrorTracker, so they get the SYSTEM flights prefix and carry this
        // review page's name.
        TspErrorTracker.trackSystemFlightsError(errorCode, errorDescription, pageName)
    }

    private class AtcCancelReviewManualPage : TealiumPage() {
        override fun getPageName(): String = pageName

        override val isAutoTaggingToggle: Boolean = false

        override fun getTrackingData(): HashMap<String, Any> {
            val map = super.getTrackingData()
            map.putAll(RefundTealiumTracker.getBasePageParams())
            return map
        }
    }

    private class AtcCancelReviewAutoPage : TealiumPage() {
        override fun getPageName(): String = pageName

        override val isAutoTaggingToggle: Boolean = true

        override fun getTrackingData(): HashMap<String, Any> {
            val map = super.getTrackingData()
            val refundTealiumTracker = RefundTealiumTracker
            map.putAll(refundTealiumTracker.buildRefundPageData())
            map.putAll(refundTealiumTracker.buildAncillaryDataMap())
            map.putAll(refundTealiumTracker.buildItineraryData())
            map.putAll(refundTealiumTracker.buildRefundTrackingData())
            map.putAll(refundTealiumTracker.getBasePageParams())
            return map
        }
    }
}
