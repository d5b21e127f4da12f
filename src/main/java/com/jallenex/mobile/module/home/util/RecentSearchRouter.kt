/*
 * Routes taps on the recent-search card. When the routing model points at the BookingPanel app
 * page and a last search exists, it resets booking sources, records tracking and tagging, builds a
 * prefill model from that search, and opens flight search. Otherwise, any non-null model goes to
 * CommonRoutingUtils.redirectContent. For the trip-planning-insurance page, the corpInfo passed in
 * is replaced with carousel-banner insurance entry parameters. A null model with no stored search
 * does nothing.
 */
package com.jallenex.mobile.module.home.util

import android.app.Activity
import android.content.Context
import app.booking.BookingState
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.utils.SearchTagging
import com.jallenex.mobile.utils.TealiumTracker
import navigation.FlightSearchNavigator
import routing.CommonRoutingDataModel

object RecentSearchRouter {

    /**
     * Every prefilled search gets this cabin class, because RecentSearchItem supplies no cabin
     * here.
     */
    private const val DEFAULT_CABIN_CLASS = "M"

    // region Public API

    /**
     * Routes taps on the recent search card.
     * Booking-panel configs with a stored [RecentSearchItem] go directly to flight search;
     * otherwise delegates to [CommonRoutingUtils.navigate].
     * **/
    fun routeRecentSearchCard(
        itemJson: CommonRoutingDataModel?,
        lastSearch: RecentSearchItem?,
        context: Context,
        activity: Activity,
        memberSystemParameter: String,
        tealiumImpressionName: String,
        corpInfo: Any?,
        currentBooking: MmbBookingModel?
    ) {
        // Both conditions must hold. A booking-panel card with no stored search falls through to
        // the generic redirect branch.
        if (isBookingPanelRouting(itemJson) && lastSearch != null) {
            launchRecentSearch(
                itemJson,
                lastSearch,
                context,
                activity,
                memberSystemParameter,
                tealiumImpressionName
            )
        } else if (itemJson != null) {
            // For the insurance page, corpInfo is dropped and insurance entry parameters with the
            // carousel-banner entry point are passed instead.
            val corpData =
                if (CommonRoutingUtils.isAppPageModel(itemJson, CommonRoutingDestination.TripPlanningInsurance.value))
                    CommonRoutingUtils.InsuranceEntryPointParams(InsuranceUtmUrls.EntryPoint.CAROUSEL_BANNER)
                else corpInfo
            // The current booking is passed along even when it is null.
            CommonRoutingUtils.redirectContent(
                itemJson,
                activity,
                memberSystemParameter,
                extraParam = corpData,
                booking = currentBooking
            )
        }
    }


    /**
     * Opens flight search prefilled with the last search's origin, destination, dates and trip type.
     */
    fun launchRecentSearch(
        itemJson: CommonRoutingDataModel?,
        lastSearch: RecentSearchItem,
        context: Context,
        activity: Activity,
        memberSystemParameter: String,
        tealiumImpressionName: String
    ) {
        // The booking sources are reset first, before tracking and before flight search opens.
        BookingState.resetBookingSources()
        TealiumTracker.trackNativeAction(
            actionType = "RECENT_SEARCH::CARD_CLICK",
            pageName = tealiumImpressionName,
        )
        // The action type is set before openFlightSearch runs.
        SearchTagging.setActionType(SearchTagging.TaggingActionType.CAROUSEL_BANNER)

        // A null return date becomes an empty string. The count, the three zeros and the trailing
        // empty string are fixed positional arguments, the same for every recent search.
        val model = PrefillFlightSearchModel(
            lastSearch.originCode,
            lastSearch.destinationCode,
            lastSearch.departureDate,
            lastSearch.returnDate ?: "",
            lastSearch.isRoundTrip,
            DEFAULT_CABIN_CLASS,
            1,
            0,
            0,
            0,
            "",
        )
        // The two boolean flags are positional and are the same on every launch from this card.
        FlightSearchNavigator.openFlightSearch(
            context,
            true,
            false,
            prefillModel = model
        )
    }

    /**
     * Returns true only when the model is non-null, its destination type is the AppPage type, and
     * its app page is the BookingPanel value.
     */
    fun isBookingPanelRouting(itemJson: CommonRoutingDataModel?): Boolean =
        itemJson != null &&
                itemJson.destinationType == BrowserType.AppPage.type &&
                itemJson.appPage == CommonRoutingDestination.BookingPanel.value

    // endregion
}
