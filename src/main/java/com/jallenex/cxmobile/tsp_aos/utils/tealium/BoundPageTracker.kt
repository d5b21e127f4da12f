package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import app.fare.model.TravelDirection
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull

/**
 * Flight search results page tracker with outbound, inbound, and loading pages. View and event
 * tracking for the three page types.
 */
object BoundPageTracker {
    /** Loading page data. */
    class LoadingPageData : TealiumTracker.TealiumPage() {
        private var pageNameValue: String? = "APP/TSP/BOOKING/LOADING_PAGE"

        override fun getPageName(): String = pageNameValue.orEmpty()

        override fun getTrackingData(): HashMap<String, Any> {
                // Page data is merged over the base config data, so its keys win on a clash.
                val trackData = super.getTrackingData()
                trackData.putAll(TealiumTracker.buildPageData(getPageName()))
                return trackData
            }
    }

    /** Bound page data with page names ending with OUTBOUND/INBOUND. */
    class BoundPageData(boundType: TravelDirection) : TealiumTracker.TealiumPage() {
        private val myBoundType = boundType
        private var pageNameValue: String? = pagePathOf(myBoundType)

        override fun getPageName(): String = pageNameValue.orEmpty()

        override fun getTrackingData(): HashMap<String, Any> {
                val trackData = super.getTrackingData()

                trackData.putAll(TealiumTracker.buildPageData())

                // Shared tracking data is added only for the returning leg; the departing page
                // carries default data alone.
                if (myBoundType == TravelDirection.RETURNING) {
                    trackData.putAll(TealiumTracker.buildSegmentInfo())
                }
                return trackData
            }
    }

    fun createLoadingPageData(): TrackingPageBase {
        return LoadingPageData()
    }

    fun createBoundPageData(boundType: TravelDirection): TrackingPageBase {
        return BoundPageData(boundType)
    }

    /**
     * Only an exact match on DEPARTING's value gives OUTBOUND; every other direction, RETURNING
     * included, maps to INBOUND.
     */
    private fun pagePathOf(boundType: TravelDirection): String =
        if (boundType.value == TravelDirection.DEPARTING.value) {
            "APP/TSP/BOOKING/OUTBOUND"
        } else {
            "APP/TSP/BOOKING/INBOUND"
        }

    /** Tracks aircraft link click and adds event track. */
    fun trackAircraftLinkClick(boundType: TravelDirection) {
        TealiumTracker.trackEvent("FLIGHT_DETAILS::AIRCRAFT_LINK", null, pagePathOf(boundType))
    }

    /** Tracks date bar click and adds event track. */
    fun trackDateBarClick(boundType: TravelDirection) {
        TealiumTracker.trackEvent("FLIGHTS_RESULT::DATE_BAR_BTN", null, pagePathOf(boundType))
    }

    /** Tracks flight selection and adds event track. */
    fun trackFlightSelected(boundType: TravelDirection, isValteTix: Boolean) {
        // The action names the leg and adds a MIXED_CABIN suffix when the chosen flight mixes
        // cabins.
        val eventAction = if (boundType.value == TravelDirection.DEPARTING.value) {
            // OUTBOUND
            when (isValteTix) {
                true -> "FLIGHTS_RESULT::OUTBOUND_FLT_SELECTED_BTN::MIXED_CABIN"
                false -> "FLIGHTS_RESULT::OUTBOUND_FLT_SELECTED_BTN"
            }
        } else {
            // INBOUND
            when (isValteTix) {
                true -> "FLIGHTS_RESULT::INBOUND_FLT_SELECTED_BTN::MIXED_CABIN"
                false -> "FLIGHTS_RESULT::INBOUND_FLT_SELECTED_BTN"
            }
        }
        TealiumTracker.trackEvent(eventAction, null, pagePathOf(boundType))
    }

    /** Tracks modify flight click and adds event track. */
    fun trackModifyFlightClick(boundType: TravelDirection) {
        TealiumTracker.trackEvent("FLIGHTS_RESULT::MODIFY_FLIGHT_BTN", null, pagePathOf(boundType))
    }

    /** Tracks "Modify Now" click on the modify flights card of the outbound page. */
    fun trackDepartingPromoClick(promotionCode: String?) {
        PromotionEventTracker.modifyFlightsCardClick(
            pagePathOf(TravelDirection.DEPARTING),
            promotionCode
        )
    }

    /** Tracks the search panel's start-new-search button on the outbound page, as the summary page does. */
    fun trackSearchRestartClick(promotionCode: String) {
        PromotionEventTracker.startNewSearchClick(pagePathOf(TravelDirection.DEPARTING), promotionCode)
    }

    /** Tracks promotion banner event. */
    fun trackPromotionBanner(boundType: TravelDirection, promotionCode: String?) {
        val trackData = hashMapOf<String, Any>().apply {
            promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
        }
        TealiumTracker.trackEvent(
            "FLIGHTS_RESULT::PROMOTION_BANNER",
            trackData,
            pagePathOf(boundType)
        )
    }

    /** Tracks evlarex banner click. */
    fun trackEvlarexBanner(boundType: TravelDirection) {
        // The message key stands in as the list code with position 0, so the list variable ends in
        // "::1".
        val emptyMap = emptyMap<String, Any>()
        PromotionEventTracker.trackListItemClick(
            0,
            "tsp.mobile.searchResultPage.evlarex.banner.message",
            "FLIGHT_SELECTION_LTMS_TICKET_BANNER",
            pagePathOf(boundType),
            emptyMap
        )
    }

    /** Tracks evlarex banner impression. */
    fun trackEvlarexBannerImpression(boundType: TravelDirection) {
        // A one-item list, so the impression variable holds a single entry at position 1.
        val emptyMap = emptyMap<String, Any>()
        PromotionEventTracker.trackBannerImpressions(
            listOf("tsp.mobile.searchResultPage.evlarex.banner.message"),
            "FLIGHT_SELECTION_LTMS_TICKET_BANNER",
            pagePathOf(boundType),
            emptyMap
        )
    }
}
