/*
 * Turns a SearchResultContentState into the header's UI state. The extension function does the
 * mapping, and the object only forwards to it.
 */
package app.searchresult.flightresults

import app.searchresult.state.SearchResultContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction

/**
 * isLoading is true if either the page skeleton or the flight card skeleton is
 * SeatLayerAction.ShowAction; redirectBannerText is null when there is no redirect banner.
 */
fun SearchResultContentState.toFlightResultsHeaderUiState(): FlightResultsHeaderUiState =
    FlightResultsHeaderUiState(
        isLoading = this.loading.pageSkeleton == SeatLayerAction.ShowAction ||
            this.loading.flightCardSkeleton == SeatLayerAction.ShowAction,
        numOfResultsText = results.numOfResultsText,
        isFiltered = results.isFiltered,
        redirectBannerText = header.redirectBanner?.text,
        velreLixUiState = selection.velreLix
    )

/**
 * Call form used by the search result scaffold: FlightResultsHeaderMapper.toFlightResultsHeaderUiState(state).
 */
object FlightResultsHeaderMapper {
    fun toFlightResultsHeaderUiState(state: SearchResultContentState): FlightResultsHeaderUiState =
        state.toFlightResultsHeaderUiState()
}
