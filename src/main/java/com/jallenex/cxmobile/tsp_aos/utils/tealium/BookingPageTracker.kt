package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import app.tracking.model.TrackSearchFlightBtnModel
import com.jallenex.cxmobile.tsp_aos.utils.JsonMapper
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import com.google.gson.Gson

/** Booking A Trip home page tracker. View and event tracking for booking. */
object BookingPageTracker {
    /** Booking home page data. */
    class BookingPageData : TealiumTracker.TealiumPage() {
        /**
         * Fixed when the page data object is built; the path never changes afterwards.
         */
        private val myPageName = getPagePath()

        override fun getPageName(): String = myPageName.orEmpty()
    }

    fun createBookingPageData(): TrackingPageBase {
        return BookingPageData()
    }

    /** Builds page path. */
    private fun getPagePath(): String {
        return "APP/TSP/BOOKING/BOOKING-A-TRIP"
    }

    /** Tracks "Book Now" event in favorite flight modal. */
    fun trackBookNowClick() {
        TealiumTracker.trackEvent(
            "FAVORITE_FLIGHT::BOOK_NOW_BTN",
            null,
            getPagePath()
        )
    }

    /** Tracks promo booking "Start New Search" click. */
    fun trackPromoBookingClick(promotionCode: String) {
        PromotionEventTracker.startNewSearchClick(getPagePath(), promotionCode)
    }

    /** Tracks manual discount apply event. */
    fun trackManualDiscountApply(promotionCode: String) {
        // A promotion code that maps to null leaves the map empty rather than null, so the event
        // is still sent with empty data.
        val trackData = hashMapOf<String, Any>().apply {
            promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
        }
        TealiumTracker.trackEvent(
            "MANUAL_INPUT_DISCOUNT_CODE::APPLY_BTN",
            trackData,
            getPagePath()
        )
    }

    /** Tracks recommended discount apply event. */
    fun trackRecommendedDiscountApply(promotionCode: String) {
        val trackData = hashMapOf<String, Any>().apply {
            promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
        }
        TealiumTracker.trackEvent(
            "RECOMMENDED_DISCOUNT_CODE::APPLY_BTN",
            trackData,
            getPagePath()
        )
    }

    /** Tracks search success event. */
    fun trackSearchSuccess(data: TrackSearchFlightBtnModel, isPromotion: Boolean) {
        // The model is turned into a map by serialising it to JSON and parsing it back, so its
        // serialised field names become the tracking keys.
        val trackData = data.let {
            val json = Gson().toJson(it)
            JsonMapper.parseJsonObject(json)
        }
        // Set after the model fields are mapped, so it replaces any "page.flow" value from the
        // model.
        if (isPromotion) trackData["page.flow"] = "PROMO" // Promotion flow update.
        TealiumTracker.trackEvent(
            "FLIGHTS_SEARCH::TOTAL_SUCCESSFUL_SEARCH",
            trackData,
            getPagePath()
        )
    }

    /** Tracks removing a favorite click event. */
    fun trackBookmarkRemoved() {
        TealiumTracker.trackEvent(
            "FAVORITE_FLIGHT::UNCHECK_BOOKMARK_BTN",
            null,
            getPagePath()
        )
    }
}
