package com.jallenex.cxmobile.tsp_aos.utils.tealium

object AtcCancelRefundSubmissionTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/REFUND_SUBMISSION"

    /**
     * Uses the same flags as the confirmation page, but totals are built with isRefund = false. A
     * fresh map is used, so only these builders' keys are sent.
     */
    fun trackRefundSubmission() {
        RefundTealiumTracker.trackPage(
            pageName = pageName,
            mapAll = hashMapOf<String, Any>().also { map ->
                val refundTealiumTracker = RefundTealiumTracker
                map.putAll(refundTealiumTracker.buildRefundPageData(isCancelConfirmation = true))
                map.putAll(refundTealiumTracker.buildAncillaryDataMap(isPassengerList = true))
                map.putAll(refundTealiumTracker.buildRefundDetailData(isPassengerList = true))
                map.putAll(refundTealiumTracker.buildRefundTrackingData())
                map.putAll(refundTealiumTracker.buildRefundTotalsData(isRefund = false))
            }
        )
    }

    /**
     * The button events send no extra data; they carry only the event name and this page name.
     */
    fun trackConfirmRefundButton() {
        RefundTealiumTracker.trackEvent(
            eventName = "ATC_REFUND::CONFIRM_BTN",
            mapAll = null,
            pageName = pageName
        )
    }

    fun trackBackToReviewRefundButton() {
        RefundTealiumTracker.trackEvent(
            eventName = "ATC_REFUND::BACK_TO_REVIEW_REFUND_BTN",
            mapAll = null,
            pageName = pageName
        )
    }
}
