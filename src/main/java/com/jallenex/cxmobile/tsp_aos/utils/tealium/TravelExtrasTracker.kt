/*
 * Tracks the travel extras review page and its button events under one fixed page name. The page
 * combines base data with page, booking product, segment and trip data. Most events pick an edit
 * or select action and go through TealiumTracker. Insurance card events go through
 * PromotionEventTracker instead, and the add/remove event also carries a success flag and an
 * optional error code and description.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import java.util.HashMap

object TravelExtrasTracker {
    fun getPageName() = "APP/TSP/BOOKING/TRAVEL_EXTRAS_REVIEW"

    fun createPage(): TrackingPageBase = TravelExtrasPage()

    class TravelExtrasPage: TealiumTracker.TealiumPage() {
        override fun getPageName(): String = TravelExtrasTracker.getPageName()

        // Order matters here, because each putAll overwrites keys from earlier maps; trip info
        // wins on any clash.
        override fun getTrackingData(): HashMap<String, Any> {
            val data = super.getTrackingData()
            data.putAll(TealiumTracker.buildPageData())
            data.putAll(TealiumTracker.buildBookingProducts())
            data.putAll(TealiumTracker.buildSegmentInfo())
            data.putAll(TealiumTracker.tripInfoData())
            return data
        }
    }

    // Event tracking
    fun trackSeatSelection(
        isEdit: Boolean
    ) {
        val pageName = getPageName()

        // isEdit chooses between an edit event and a first-time selection event; the page name is
        // the same either way.
        val eventName = if (isEdit) {
            "SEAT_SELECTION::EDIT_SEAT_BTN"
        } else {
            "SEAT_SELECTION::SELECT_SEAT_BTN"
        }

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    fun trackBaggageSelection(
        isEdit: Boolean
    ) {
        val pageName = getPageName()

        val eventName = if (isEdit) {
            "BAGGAGE_SELECTION::EDIT_BAGGAGE_BTN"
        } else {
            "BAGGAGE_SELECTION::SELECT_BAGGAGE_BTN"
        }

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    fun trackBusSelection(
        isEdit: Boolean
    ) {
        val pageName = getPageName()

        // Bus events carry the TRAVEL_EXTRAS_REVIEW prefix, unlike the seat and baggage events.
        val eventName = if (isEdit) {
            "TRAVEL_EXTRAS_REVIEW::BUS_SELECTION::EDIT_BUS_BTN"
        } else {
            "TRAVEL_EXTRAS_REVIEW::BUS_SELECTION::SELECT_BUS_BTN"
        }

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    /**
     * Unlike the fare upsell functions, promotionCode here is nullable and is passed straight to
     * toUpperOrNull. A null code therefore adds no key, and an empty map is sent.
     */
    fun trackPromotionBanner(promotionCode: String?) {
        val pageName = getPageName()

        val data = hashMapOf<String, Any>()
        promotionCode.toUpperOrNull()?.let { data["offer.discount_code"] = it }

        val eventName = "TRAVEL_EXTRAS_REVIEW::PROMOTION_BANNER"

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = data,
            pageName = pageName,
        )
    }

    fun trackInsuranceDetails() {
        val pageName = getPageName()

        val eventName = "TRAVEL_EXTRAS_REVIEW::INSURANCE_CARD::MORE_DETAILS_BTN"
        // Arguments are passed by position as page name, null, then event name.
        PromotionEventTracker.trackEvent(
            pageName,
            null,
            eventName,
        )
    }

    fun trackInsuranceCart(
        isAddMode: Boolean,
        isSucceed: Boolean,
        errorCode: String? = null,
        errorDescription: String? = null,
    ) {
        val pageName = getPageName()

        // isAddMode chooses add-to-cart or remove; whether the action worked is reported
        // separately through isSucceed.
        val eventName = if (isAddMode) {
            "TRAVEL_EXTRAS_REVIEW::INSURANCE_CARD::ADD_TO_CART_BTN"
        } else {
            "TRAVEL_EXTRAS_REVIEW::INSURANCE_CARD::REMOVE_BTN"
        }

        // errorCode and errorDescription default to null, so a successful call can leave them out.
        PromotionEventTracker.trackResult(
            pageName,
            null,
            eventName,
            isSucceed,
            errorCode,
            errorDescription
        )
    }

    fun trackContinue() {
        val pageName = getPageName()
        val eventName = "TRAVEL_EXTRAS_REVIEW::CONTINUE_BTN"
        // Continue sends segment info as extra data. The other button events here send null or a
        // discount-code map instead.
        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = TealiumTracker.buildSegmentInfo(),
            pageName = pageName,
        )
    }
}
