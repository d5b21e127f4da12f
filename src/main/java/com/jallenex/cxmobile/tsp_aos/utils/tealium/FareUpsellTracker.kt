/*
 * Tracks the fare upsell screen for Tealium, using a page name that depends on travel direction.
 * Each track function resolves that page name and builds an event action string. Some events also
 * attach a discount code taken from toUpperOrNull. Everything is then passed to
 * TealiumTracker.trackEvent. The page object adds page and segment data to the base tracking data.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import app.fare.model.TravelDirection
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import java.util.HashMap

/**
 * Fare upsell (Light fare selection) page tracking
 */
object FareUpsellTracker {
    /**
     * Matches on value rather than identity. Only DEPARTING gives the outbound name, so every
     * other direction is tracked as inbound.
     */
    fun getPageName(boundType: TravelDirection) = when (boundType.value) {
        TravelDirection.DEPARTING.value -> "APP/TSP/BOOKING/FF_SELECTION_OUTBOUND"
        else -> "APP/TSP/BOOKING/FF_SELECTION_INBOUND"
    }

    fun createPage(boundType: TravelDirection): TrackingPageBase = FareUpsellPage(boundType)

    class FareUpsellPage(
        bound: TravelDirection,
    ) : TealiumTracker.TealiumPage() {
        // The name is resolved once at construction, so the page keeps the direction it was
        // created with.
        private val pageName: String = FareUpsellTracker.getPageName(bound)
        override fun getPageName(): String = pageName

        // Starts from the base tracking data, then adds page and segment data. A later putAll
        // overwrites any matching key, so segment data wins on a clash.
        override fun getTrackingData(): HashMap<String, Any> {
            val data = super.getTrackingData()
            data.putAll(TealiumTracker.buildPageData())
            data.putAll(TealiumTracker.buildSegmentInfo())
            return data
        }
    }

    // Event tracking
    fun trackContinueWithLight(
        boundType: TravelDirection,
    ) {
        val pageName = getPageName(boundType)
        val eventName = "FARE-UPSELL::CONTINUE_WITH_LIGHT_BTN"
        // Plain button events pass null as extra data rather than an empty map.
        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    fun trackFareComparison(
        boundType: TravelDirection,
    ) {
        val pageName = getPageName(boundType)

        val eventName = "FARE-FARE_UPSELL::FARE_COMPARISON_BTN"
        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    fun trackFareFamilySelect(
        fareType: String,
        isFromComparison: Boolean,
        boundType: TravelDirection,
    ) {
        val pageName = getPageName(boundType)

        // Where the selection came from changes only the event prefix. The fare type is uppercased
        // into the suffix; for example, fareType "light" chosen from comparison gives
        // FARE_COMPARISON::FARE_FAMILY_SELECT_BTN::LIGHT.
        val eventName = if (isFromComparison) {
            "FARE_COMPARISON::FARE_FAMILY_SELECT_BTN::${fareType.uppercase()}"
        } else {
            "FARE-FARE_UPSELL::FARE_FAMILY_SELECT_BTN::${fareType.uppercase()}"
        }
        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    fun trackStartNewSearch(
        boundType: TravelDirection,
        promotionCode: String,
    ) {
        val pageName = getPageName(boundType)
        // The discount code key is set only when toUpperOrNull returns a non-null value. Otherwise
        // an empty map is still sent as extra data.
        val data = hashMapOf<String, Any>()
        promotionCode.toUpperOrNull()?.let { data["offer.discount_code"] = it }

        val eventName = "FLIGHTS_SEARCH_POPUP::START_NEW_SEARCH_BTN"

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = data,
            pageName = pageName,
        )
    }

    fun trackBackToSelection(
        boundType: TravelDirection,
        promotionCode: String,
    ) {
        val pageName = getPageName(boundType)
        val data = hashMapOf<String, Any>()
        // Uses the same discount-code handling as trackStartNewSearch, but the event falls under
        // the minimum-spend prompt instead of the upsell prefix.
        promotionCode.toUpperOrNull()?.let { data["offer.discount_code"] = it }

        val eventName = "PROMOTION_MIN_SPEND::BACK_TO_SELECTION_BTN"

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = data,
            pageName = pageName,
        )
    }

    fun trackContinueWithoutDiscount(
        boundType: TravelDirection,
        promotionCode: String,
    ) {
        val pageName = getPageName(boundType)
        val data = hashMapOf<String, Any>()
        promotionCode.toUpperOrNull()?.let { data["offer.discount_code"] = it }

        val eventName = "PROMOTION_MIN_SPEND::CONTINUE_WITHOUT_DISCOUNT_BTN"

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = data,
            pageName = pageName,
        )
    }

    fun trackUpgradeToEssential(
        boundType: TravelDirection,
    ) {
        val pageName = getPageName(boundType)

        val eventName = "FARE-UPSELL::UPGRADE_TO_ESSENTIAL_BTN"

        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    fun trackClose(
        boundType: TravelDirection,
    ) {
        val pageName = getPageName(boundType)
        val eventName = "FARE-UPSELL::CLOSE_BTN"
        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }

    fun trackUpsell(
        cabinName: String,
        boundType: TravelDirection,
    ) {
        val pageName = getPageName(boundType)

        // The cabin name is uppercased into the suffix; for example, "economy" gives
        // FARE-FARE_UPSELL::UPSELL_BTN::ECONOMY.
        val eventName = "FARE-FARE_UPSELL::UPSELL_BTN::${cabinName.uppercase()}"
        TealiumTracker.trackEvent(
            eventAction = eventName,
            extraData = null,
            pageName = pageName,
        )
    }
}
