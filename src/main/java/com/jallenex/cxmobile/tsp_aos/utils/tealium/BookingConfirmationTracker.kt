/*
 * Drives analytics for the booking confirmation screen. The page name is worked out on each read
 * from the current order's booking flow. buildStatusTrackingData turns the hold and promotion
 * state of the booking context into flow keys, which go with the page view and with every event
 * except the promotion banner. Banner, link and upsell events go through PromotionEventTracker
 * with a component label, while direct clicks go through TealiumTracker.trackEvent.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TrackingPageBase
import app.fare.model.BookingHoldType
import app.tracking.model.TrackBookingFlowModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumTracker.TealiumPage
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import com.google.gson.Gson

object BookingConfirmationTracker {

    /**
     * The getter is read afresh on each access from ApiCaller's booking context, so each event
     * picks up the name for the order's current bookingFlow.
     */
    val pageName: String
        get() {
            val order = ApiCaller.getBookingContext().orderState.order
            return if (order?.bookingFlow == BookingHoldType.ON_HOLD_CONFIRMATION.key) {
                "APP/TSP/BOOKING_BOHCONFIRMATION/CONFIRMATION"
            } else {
                "APP/TSP/BOOKING/CONFIRMATION"
            }
        }

    fun createPage(): TrackingPageBase = BookingConfirmationPage()

    fun trackAircraftLink() {
        TealiumTracker.trackEvent("FLIGHT_DETAILS::AIRCRAFT_LINK", buildStatusTrackingData(), pageName)
    }

    fun trackPromotionBanner(promotionCode: String?) {
        TealiumTracker.trackEvent(
            eventAction = "CONFIRMATION::PROMOTION_BANNER",
            extraData = HashMap<String, Any>().apply {
                // The discount code entry is added only when toUpperOrNull returns a value;
                // otherwise the event goes out with empty extra data.
                promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
            },
            pageName = pageName
        )
    }

    fun trackUnlockComplementaryOffer(promotionCode: String?) {
        TealiumTracker.trackEvent(
            eventAction = "CONFIRMATION::UNLOCK_COMPLEMENTARY_OFFER",
            extraData = HashMap<String, Any>().apply {
                promotionCode.toUpperOrNull()?.let { put("offer.discount_code", it) }
                putAll(buildStatusTrackingData())
            },
            pageName = pageName
        )
    }

    fun trackCrossSellBanner(index: Int, code: String) {
        PromotionEventTracker.trackListItemClick(index, code, "CROSSSELL_BANNER", pageName, buildStatusTrackingData())
    }

    fun trackCrossSellBanners(bannerIds: List<String>?) {
        // A null or empty list sends no impression event at all.
        if (bannerIds.isNullOrEmpty()) return
        PromotionEventTracker.trackBannerImpressions(bannerIds, "CROSSSELL_BANNER", pageName, buildStatusTrackingData())
    }

    /** A click on a link of the confirmation's link section, by its position and tracking name. */
    fun trackLinkClick(index: Int, trackingName: String) {
        PromotionEventTracker.trackListItemClick(index, trackingName, "LINK_SECTION", pageName, buildStatusTrackingData())
    }

    fun trackUpsellTip(index: Int, code: String) {
        PromotionEventTracker.trackListItemClick(index, code, "UPSELL_TIP_MESSAGE", pageName, buildStatusTrackingData())
    }

    fun trackUpsellTips(bannerIds: List<String>?) {
        if (bannerIds.isNullOrEmpty()) return
        PromotionEventTracker.trackBannerImpressions(bannerIds, "UPSELL_TIP_MESSAGE", pageName, buildStatusTrackingData())
    }

    // Booking flow ("BOH"/"REV") and its detail ("PROMO"/"BOH-CONF"/"FP") as tracking keys
    fun buildStatusTrackingData(): HashMap<String, Any> {
        val isInHxButNotConfirmed = ApiCaller.getBookingContext().bookingStatus.isOnHold()
        val order = ApiCaller.getBookingContext().orderState.order
        val isConfirmedButBeenHeld = BookingHoldType.ON_HOLD_CONFIRMATION.key == order?.bookingFlow

        val bookingFlow = if (isConfirmedButBeenHeld || isInHxButNotConfirmed) "BOH" else "REV"
        val bookingFlowDetail = when {
            ApiCaller.getBookingContext().isPromotion -> "PROMO"
            isConfirmedButBeenHeld -> "BOH-CONF"
            else -> "FP"
        }

        val model = TrackBookingFlowModel(bookingFlow, bookingFlowDetail)
        return TealiumTracker.jsonToMap(Gson().toJson(model))
    }

    private class BookingConfirmationPage : TealiumPage() {
        /**
         * The name is captured once when the page is created. The page keeps that name even if the
         * order's booking flow changes later, unlike the events, which reread the getter.
         */
        private val pageName: String = BookingConfirmationTracker.pageName

        override fun getPageName(): String = pageName

        override fun getTrackingData(): HashMap<String, Any> {
            return super.getTrackingData().apply {
                putAll(TealiumTracker.buildPageData())
                putAll(TealiumTracker.buildSegmentInfo())
                putAll(TealiumTracker.buildBookingProducts())
                putAll(TealiumTracker.tripInfoData())
                putAll(TealiumTracker.ticketRevenueData())
                putAll(TealiumTracker.buildPriceData())
                putAll(buildStatusTrackingData())
            }
        }
    }

}
