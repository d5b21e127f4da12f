/*
 * Tracks the bus review screen. createPage gives a TealiumPage with page, segment, product and
 * trip data. Each click helper forwards a fixed event action to trackEvent, which sends it with no
 * extra data under the review page name. Fare-detail, confirm, and ticket edit or remove actions,
 * including the popups' back and action buttons, all share that page name.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumTracker.TealiumPage

object BusReviewTracker {

    val pageName: String
        get() = "APP/TSP/BOOKING/BUS_REVIEW"

    fun createPage(): TrackingPageBase = BusReviewPage()

    fun trackFareDetailsClick() {
        trackEvent("BUS_REVIEW::FARE_DETAILS_BTN")
    }

    fun trackFareDetailsTab(bound: BusDirection) {
        // Maps the tab's direction to its event; for example, INBOUND sends
        // BUS_REVIEW::FARE_DETAILS::INBOUND_TAB. The when has no else, so it must cover each
        // direction.
        val event = when (bound) {
            BusDirection.OUTBOUND -> "BUS_REVIEW::FARE_DETAILS::OUTBOUND_TAB"
            BusDirection.INBOUND -> "BUS_REVIEW::FARE_DETAILS::INBOUND_TAB"
        }
        trackEvent(event)
    }

    fun trackEditTicketClick() {
        trackEvent("LTMS_TICKET::EDIT_BTN")
    }

    fun trackEditPopupBackClick() {
        trackEvent("LTMS_TICKET_EDIT_POPUP::BACK_BTN")
    }

    fun trackEditPopupEditClick() {
        trackEvent("LTMS_TICKET_EDIT_POPUP::EDIT_BTN")
    }

    fun trackRemoveTicketClick() {
        trackEvent("LTMS_TICKET::REMOVE_BTN")
    }

    fun trackRemovePopupBackClick() {
        trackEvent("LTMS_TICKET_REMOVE_POPUP::BACK_BTN")
    }

    fun trackRemovePopupRemoveClick() {
        trackEvent("LTMS_TICKET_REMOVE_POPUP::REMOVE_BTN")
    }

    fun trackConfirmClick() {
        trackEvent("BUS_REVIEW::CONFIRM_BTN")
    }

    fun trackEvent(eventName: String) {
        TealiumTracker.trackEvent(eventName, null, pageName)
    }

    private class BusReviewPage : TealiumPage() {

        override fun getPageName(): String = BusReviewTracker.pageName

        override fun getTrackingData(): HashMap<String, Any> =
            super.getTrackingData().apply {
                putAll(TealiumTracker.buildPageData())
                putAll(TealiumTracker.buildSegmentInfo())
                // Called with the default argument, so unlike the bus bound and search panel
                // pages, this one does not pass needBusProduct = false.
                putAll(TealiumTracker.buildBookingProducts())
                putAll(TealiumTracker.tripInfoData())
            }
    }
}
