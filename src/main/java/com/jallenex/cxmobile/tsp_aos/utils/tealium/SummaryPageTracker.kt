package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull

/** Summary page tracker. Tracks summary page and related events. */
object SummaryPageTracker {
    /** Summary page data. */
    class SummaryPageData(private val autoTaggingToggle: Boolean) : TealiumTracker.TealiumPage() {
        private val myPageName = getPagePath()

        /**
         * Lets the caller switch auto tagging for this page per instance rather than using the
         * base default.
         */
        override val isAutoTaggingToggle: Boolean get() = autoTaggingToggle

        override fun getPageName(): String = myPageName.orEmpty()

        override fun getTrackingData(): HashMap<String, Any> {
                // Merge order matters: default, tracking, extra, then trip info, each overriding
                // keys from the ones before.
                val trackData = super.getTrackingData()
                trackData.putAll(TealiumTracker.buildPageData())
                trackData.putAll(TealiumTracker.buildSegmentInfo())
                trackData.putAll(TealiumTracker.buildBookingProducts())
                trackData.putAll(TealiumTracker.tripInfoData())
                return trackData
            }
    }

    fun createSummaryPageData(toggle: Boolean): TrackingPageBase {
        return SummaryPageData(toggle)
    }

    /** Builds page path. */
    private fun getPagePath(): String {
        return "APP/TSP/BOOKING/SUMMARY"
    }

    /** Tracks Flight Details – Aircraft link and adds event track. */
    fun trackAircraftLinkClick() {
        TealiumTracker.trackEvent(
            "FLIGHT_DETAILS::AIRCRAFT_LINK",
            null,
            getPagePath()
        )
    }

    /** Tracks Trip Summary – Bookmark button and adds event track. */
    fun trackBookmarkClick() {
        TealiumTracker.trackEvent(
            "TRIP_SUMMARY::BOOKMARK_BTN",
            null,
            getPagePath()
        )
    }

    /** Tracks Contact Info button and adds event track. */
    fun trackContactInfoClick(isEdit: Boolean) {
        val action = "TRIP_SUMMARY::" +
                if (isEdit) "CONTACT_INFO_EDIT_BTN" else "CONTACT_INFO_BTN"
        TealiumTracker.trackEvent(action, null, getPagePath())
    }

    /** Tracks hold continue button and adds event track. */
    fun trackHoldContinueClick() {
        val pagePath = getPagePath()

        // Action
        val context = ApiCaller.getBookingContext()
        val searchCriteria = context.searchCriteria
        // Only the first segment gives the route; with no criteria or segments both city codes
        // become empty strings.
        val seg = searchCriteria?.segments?.firstOrNull()
        val originCityCode = seg?.originCityCode.orEmpty()
        val destCityCode = seg?.destinationCityCode.orEmpty()
        // Without a known trip type the route key is built as a return trip.
        val tripType = searchCriteria?.tripMetadata?.tripType ?: TripType.RETURN
        val routeInfo = TealiumDataFormatter.getRouteKey(originCityCode, destCityCode, tripType)
        // The route key is appended to the action, so each route is reported as its own action
        // name.
        val action = "TRIP_SUMMARY::CONTINUE_AND_PAY_BTN::BOOKING_ON_HOLD::$routeInfo"

        TealiumTracker.trackEvent(action, null, pagePath)
    }

    /** Tracks search restart button and adds event track. */
    fun trackSearchRestartClick(promotionCode: String) {
        PromotionEventTracker.startNewSearchClick(getPagePath(), promotionCode)
    }

    /** Tracks insurance details "More Details" button event. */
    fun trackInsuranceDetailsClick() {
        PromotionEventTracker.trackEvent(
            getPagePath(),
            null,
            "TRIP_SUMMARY::INSURANCE_CARD::MORE_DETAILS_BTN"
        )
    }

    /** Tracks "Modify Now" button click on modify flights card. */
    fun trackModifyNowClick(promotionCode: String?) {
        PromotionEventTracker.modifyFlightsCardClick(getPagePath(), promotionCode)
    }

    /** Tracks Passenger Info button. */
    fun trackPassengerInfoClick(isEdit: Boolean) {
        val pagePath = getPagePath()
        val action = "TRIP_SUMMARY::" +
                if (isEdit) "PASSENGER_INFO_EDIT_BTN" else "PASSENGER_INFO_BTN"
        TealiumTracker.trackEvent(action, null, pagePath)
    }

    /** Tracks promotion banner event. */
    fun trackPromotionBanner(promotionCode: String?) {
        val trackData = hashMapOf<String, Any>().apply {
            promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
        }
        TealiumTracker.trackEvent(
            "TRIP_SUMMARY::PROMOTION_BANNER",
            trackData,
            getPagePath()
        )
    }

    /** Tracks share click event on summary page. */
    fun trackShareClick() {
        TealiumTracker.trackEvent(
            "TRIP_SUMMARY::SHARE_ITINERARY_BTN",
            null,
            getPagePath()
        )
    }

    /** Tracks insurance add/remove result event. */
    fun trackInsuranceCardResult(
        isAddMode: Boolean,
        isSucceed: Boolean,
        errorCode: String? = null,
        errorDescription: String? = null
    ) {
        // Add and remove results are reported under separate actions; a failure in either is sent
        // only as a system error.
        val action = if (isAddMode) {
            "TRIP_SUMMARY::INSURANCE_CARD::ADD_TO_CART_BTN"
        } else {
            "TRIP_SUMMARY::INSURANCE_CARD::REMOVE_BTN"
        }
        PromotionEventTracker.trackResult(
            getPagePath(),
            null,
            action,
            isSucceed,
            errorCode,
            errorDescription
        )
    }

    /** Tracks no service Evlarex tickets banner impression. */
    fun trackNoServiceBanner() {
        // Sends the hint message key as the banner id with no extra data, so the impression
        // variable ends in "::1".
        PromotionEventTracker.trackBannerImpressions(
            listOf("tsp.mobile.tripSummaryPage.evlarex.hint.no.service.title"),
            "LTMS_UNABLE_TO_PROVIDE_TICKET",
            getPagePath(),
            emptyMap()
        )
    }
}
