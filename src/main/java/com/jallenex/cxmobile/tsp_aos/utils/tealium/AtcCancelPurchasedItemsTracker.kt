/*
 * Sends a page view for the purchased-items step of the cancel flow, building its data map from
 * five RefundTealiumTracker builders in order.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

object AtcCancelPurchasedItemsTracker {

    val pageName: String
        get() = "APP/TSP/ATC/ATC_CANCEL/PURCHASED_ITEMS"

    fun trackPurchasedItems() {
        RefundTealiumTracker.trackPage(
            pageName = pageName,
            data = hashMapOf<String, Any>().also { map ->
                val refundTealiumTracker = RefundTealiumTracker
                map.putAll(refundTealiumTracker.buildRefundPageData())
                map.putAll(refundTealiumTracker.buildAncillaryDataMap())
                map.putAll(refundTealiumTracker.buildItineraryData())
                map.putAll(refundTealiumTracker.buildRefundTrackingData())
                // Unlike the contact-info and split-pax views, totals here use the default
                // includeTransactionId argument.
                map.putAll(refundTealiumTracker.buildRefundTotalsData())
            }
        )
    }
}
