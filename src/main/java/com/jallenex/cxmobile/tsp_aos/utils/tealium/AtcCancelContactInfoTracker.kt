/*
 * Reports the contact-info update step of the cancel flow. trackUpdateContactInfo sends a page
 * view whose data comes from five RefundTealiumTracker builders, and trackConfirmButton sends a
 * click event with no extra data under the same page name.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

object AtcCancelContactInfoTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/UPDATE_CONTACTINFO"

    fun trackUpdateContactInfo() {
        RefundTealiumTracker.trackPage(
            pageName = pageName,
            data = hashMapOf<String, Any>().also { map ->
                val refundTealiumTracker = RefundTealiumTracker
                map.putAll(refundTealiumTracker.buildRefundPageData())
                map.putAll(refundTealiumTracker.buildAncillaryDataMap())
                map.putAll(refundTealiumTracker.buildItineraryData())
                map.putAll(refundTealiumTracker.buildRefundTrackingData())
                // Totals are built without the transaction id here, as on the split-pax and
                // refund-submission pages, while the purchased-items page keeps the default
                // argument.
                map.putAll(refundTealiumTracker.buildRefundTotalsData(includeTransactionId = false))
            }
        )
    }

    fun trackConfirmButton() {
        RefundTealiumTracker.trackEvent(
            eventAction = "ATC_REFUND::CONFIRM_BTN",
            map = null,
            pageName = pageName
        )
    }
}
