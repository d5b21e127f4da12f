/*
 * Models the detail view that can accompany the search result screen. Each case carries only the
 * state or text that view needs, and because the set is sealed, a when over it must handle every
 * case.
 */
package app.searchresult.state

import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState
import flight.itinerary.TorreMexListState
import app.promotion.ui.PromotionDetailsContentState
import flight.sortfilter.FlightSortAndFilterState

sealed interface SearchDetails {
    data object NoDetails : SearchDetails {
        /**
         * Replaces the generated toString, so this case prints as None instead of NoDetails.
         */
        override fun toString() = "None"
    }

    data class FlightDetails(val state: FlightDetailsContentState) : SearchDetails

    data class PromotionDetails(val state: PromotionDetailsContentState) : SearchDetails

    data class StationInfo(val text: String) : SearchDetails

    data class EvlarexDetails(val titleText: String) : SearchDetails

    data class SortAndFilter(val state: FlightSortAndFilterState) : SearchDetails

    data class SelectedFlightsSummary(val state: TorreMexListState) : SearchDetails
}
