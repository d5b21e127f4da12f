package searchflight.bottombar

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction.ShowAction

import app.searchresult.state.SearchResultContentState
import app.fare.model.TravelDirection

/**
 * Converts [SearchResultContentState] to [SearchFlightBottomBarUiState].
 * Returns null unless a flight price is selected, the bound is [TravelDirection.RETURNING]
 * and the sort-and-filter mode is not 2.
 *
 * @param boundType the current bound type being displayed
 */
fun SearchResultContentState.toUiState(boundType: TravelDirection): SearchFlightBottomBarUiState? {
    val selectedFlightPrice = selection.selectedFlightPrice
    // All three conditions must hold; a missing price, any other bound, or mode 2 hides the bar by
    // returning null.
    if (boundType == TravelDirection.RETURNING && selectedFlightPrice != null && results.pageType != 2) {
        return SearchFlightBottomBarUiState(
            selectedFlightPrice = selectedFlightPrice,
            selectedFlightCurrency = selection.selectedFlightCurrency,
            isPromotionMode = results.isPromotionMode,
            isLoading = loading.pageSkeleton == ShowAction,
        )
    }
    return null
}
