/*
 * Tracks the refund-submission step of the cancel flow with one page view and two button events.
 * All three are tagged with the same page name, so the clicks line up with the view.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

object AtcCancelRefundSubmissionTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/REFUND_SUBMISSION"

    fun trackRefundSubmission() {
        RefundTealiumTracker.trackPage(
            pageName = pageName,
            data = hashMapOf<String, Any>().also { map ->
                val refundTealiumTracker = RefundTealiumTracker
                // The page, ancillary and itinerary builders get isNeedDataAfterSplit = true here,
                // as on the confirmation page, whereas the contact-info and purchased-items views
                // use the default.
                map.putAll(refundTealiumTracker.buildRefundPageData(isNeedDataAfterSplit = true))
                map.putAll(refundTealiumTracker.buildAncillaryDataMap(isNeedDataAfterSplit = true))
                map.putAll(refundTealiumTracker.buildItineraryData(isNeedDataAfterSplit = true))
                map.putAll(refundTealiumTracker.buildRefundTrackingData())
                map.putAll(refundTealiumTracker.buildRefundTotalsData(includeTransactionId = false))
            }
        )
    }

    fun trackConfirmRefundButton() {
        // This event action matches the contact-info confirm button, so only the page name tells
        // the two clicks apart.
        RefundTealiumTracker.trackEvent(
            eventAction = "ATC_REFUND::CONFIRM_BTN",
            map = null,
            pageName = pageName
        )
    }

    fun trackBackToReviewRefundButton() {
        RefundTealiumTracker.trackEvent(
            eventAction = "ATC_REFUND::BACK_TO_REVIEW_REFUND_BTN",
            map = null,
            pageName = pageName
        )
    }
}
