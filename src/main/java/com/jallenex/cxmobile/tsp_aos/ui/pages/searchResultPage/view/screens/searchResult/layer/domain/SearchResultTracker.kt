/*
 * Reads the shared booking context's search criteria once per call. It maps the first two segments
 * and the passenger counts into redirect parameters, then hands them to UoBookingRedirect together
 * with the stored Android context. When there are no criteria, the airport codes fall back to
 * empty and the counts to zero, and the redirect is still made.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import android.content.Context
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.UoBookingRedirect
import com.jallenex.cxmobile.tsp_aos.utils.UORedirectParams

/** Passes the current search criteria on to the external booking redirect. */
class SearchResultTracker(private val context: Context) {

    /**
     * Builds the redirect parameters from the current search criteria and hands them to [ExternalBookingRedirect].
     */
    fun reportSearchResults() {
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val outboundSegment = searchCriteria?.segments?.firstOrNull()
        // The second segment, if there is one, supplies the return date. A search with a single
        // segment leaves it null.
        val inboundSegment = searchCriteria?.segments?.getOrNull(1)
        val passengerInfo = searchCriteria?.passengerCounts

        val from = outboundSegment?.originAirportCode ?: ""
        val to = outboundSegment?.destinationAirportCode ?: ""
        val departDate = DateFormatter.formatDefaultDate(outboundSegment?.departureDate)
        val returnDate = DateFormatter.formatDefaultDate(inboundSegment?.departureDate)
        val adult = passengerInfo?.adults ?: 0
        val child = passengerInfo?.children ?: 0
        // Young adults and children are merged into one child count. For example, 1 young adult
        // and 2 children send numOfChild = 3.
        val youngAdult = passengerInfo?.youngAdults ?: 0
        val infant = passengerInfo?.infants ?: 0
        val tripType = searchCriteria?.tripMetadata?.tripType
        // Only ONE_WAY maps to "oneWay". Every other trip type, and a missing one, is sent as
        // "roundTrip".
        val searchType = if (tripType == TripType.ONE_WAY) "oneWay" else "roundTrip"

        UoBookingRedirect.redirectToUoBooking(
            context = context,
            uoRedirectParams = UORedirectParams(
                originCode = from,
                destinationCode = to,
                departureDate = departDate,
                returnDate = returnDate,
                numOfAdult = adult,
                numOfChild = youngAdult + child,
                numOfInfant = infant,
                searchType = searchType,
            )
        )
    }
}
