package com.jallenex.cxmobile.tsp_aos.utils.tealium

object AtcCancelContactInfoTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/UPDATE_CONTACTINFO"

    /**
     * Page view for the contact-info step. The payload is built like the split-pax selection
     * payload, totals included with isRefund = false.
     */
    fun trackUpdateContactInfo() {
        RefundTealiumTracker.trackPage(
            pageName = pageName,
            mapAll = hashMapOf<String, Any>().also { map ->
                val refundTealiumTracker = RefundTealiumTracker
                map.putAll(refundTealiumTracker.buildRefundPageData())
                map.putAll(refundTealiumTracker.buildAncillaryDataMap())
                map.putAll(refundTealiumTracker.buildRefundDetailData())
                map.putAll(refundTealiumTracker.buildRefundTrackingData())
                map.putAll(refundTealiumTracker.buildRefundTotalsData(isRefund = false))
            }
        )
    }

    /**
     * The confirm button event name matches the refund submission page's confirm event; only the
     * page name tells the two apart.
     */
    fun trackConfirmButton() {
        RefundTealiumTracker.trackEvent(
            eventName = "ATC_REFUND::CONFIRM_BTN",
            mapAll = null,
            pageName = pageName
        )
    }
}
