/*
 * Sends a success action to analytics, labelled with the entry point that led there. Callers set
 * the entry point through setActionType, and later calls to trackSearch or trackBooking build the
 * action name from it. The type is one shared field: it starts as NAVIGATION_BAR and keeps the
 * last value set until changed again.
 */
package com.jallenex.mobile.utils

import com.jallenex.mobile.handlers.MessageHandler
import java.util.Objects

object SearchTagging {
    private var actionType = TaggingActionType.NAVIGATION_BAR

    /**
     * Each label is read from messages when the enum class is initialized. requireNonNull throws
     * if any key returns null, and that makes the first use of the enum fail.
     */
    enum class TaggingActionType(val value: String) {
        RECENT_SEARCH(Objects.requireNonNull(MessageHandler.getMessage("FlightSearch.tagging.RecentSearch"))),
        TRENDING_DESTINATION(
            Objects.requireNonNull(
                MessageHandler.getMessage(
                    "FlightSearch.tagging.TrendingDestinations"
                )
            )
        ),
        NAVIGATION_BAR(Objects.requireNonNull(MessageHandler.getMessage("FlightSearch.tagging.NavigationBar"))),
        EVENT_EXPLORATION(
            Objects.requireNonNull(
                MessageHandler.getMessage(
                    "FlightSearch.tagging.EventExploration"
                )
            )
        ),
        DESTINATION_LISTING(
            Objects.requireNonNull(
                MessageHandler.getMessage(
                    "FlightSearch.tagging.DestinationListing"
                )
            )
        ),
        MINI_BOOKING_PANEL(
            Objects.requireNonNull(
                MessageHandler.getMessage(
                    "FlightSearch.tagging.MiniBookingPanel"
                )
            )
        ),
        CAROUSEL_BANNER(
            Objects.requireNonNull(
                MessageHandler.getMessage(
                    "FlightSearch.tagging.CarouselBanner"
                )
            )
        ),
        CAMPAIGN_PROMOTION(
            Objects.requireNonNull(
                MessageHandler.getMessage("FlightSearch.tagging.velnetia")
            )
        )
    }

    enum class TaggingPageType(val value: String) {
        SEARCH("SEARCH"),
        BOOKING("BOOKING")
    }

    fun trackSearch() {
        trackToSuccess(TaggingPageType.SEARCH.value)
    }

    fun setActionType(actionType: TaggingActionType) {
        this.actionType = actionType
    }

    fun trackBooking() {
        trackToSuccess(TaggingPageType.BOOKING.value)
    }

    /**
     * Example: with RECENT_SEARCH set and prefix SEARCH, the name is the recent-search label
     * followed by "::TO_SUCCESSFUL_SEARCH".
     */
    fun trackToSuccess(prefix: String) {
        val actionName = "${actionType.value}::TO_SUCCESSFUL_$prefix"
        AnalyticsTracker.trackAction(actionName, "APP/GENERAL/HOME-SCREEN", "GENERAL")
    }
}
