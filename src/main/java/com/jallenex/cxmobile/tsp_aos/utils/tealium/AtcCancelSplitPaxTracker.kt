/*
 * Tracks the passenger-split selection step of the cancel flow. trackSplitPaxSelection sends a
 * page view built from five RefundTealiumTracker builders, and trackContinueButton sends a click
 * event. trackSplitPaxClientError forwards client-side errors. All three use one page name.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

object AtcCancelSplitPaxTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/SPLIT_PAX_SELECTION"

    fun trackSplitPaxSelection() {
        RefundTealiumTracker.trackPage(
            pageName = pageName,
            data = hashMapOf<String, Any>().also { map ->
                val refundTealiumTracker = RefundTealiumTracker
                map.putAll(refundTealiumTracker.buildRefundPageData())
                map.putAll(refundTealiumTracker.buildAncillaryDataMap())
                map.putAll(refundTealiumTracker.buildItineraryData())
                map.putAll(refundTealiumTracker.buildRefundTrackingData())
                map.putAll(refundTealiumTracker.buildRefundTotalsData(includeTransactionId = false))
            }
        )
    }

    fun trackContinueButton() {
        RefundTealiumTracker.trackEvent(
            eventAction = "ATC_REFUND::CONTINUE_BTN",
            map = null,
            pageName = pageName
        )
    }

    fun trackSplitPaxClientError(errorCode: String, errorDescription: String) {
        // Client errors get the CLIENT flights prefix from TspErrorTracker, which also catches and
        // logs any exception raised while tagging.
        TspErrorTracker.trackClientFlightsError(errorCode, errorDescription, pageName)
    }
}
