package app.searchresult.state

import app.cabin.CabinType
import com.jallenex.cxmobile.tsp_aos.ui.components.DateBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState

/**
 * Groups the search results for display. When groupedFlightCardList is null, no grouping was built
 * and flightCardStateList is the only list to render.
 */
data class SearchResultResultsState(
  val numOfResultsText: String,
  val flightCardStateList: List<FlightCardState>,
  val groupedFlightCardList: Map<CabinType, List<FlightCardState>>?,
  val dateBarStateList: List<DateBarState>,
  val isFiltered: Boolean,
  val isPromotionMode: Boolean,
  val pageType: Int
  ) {

  /**
   * The error page of this pageType, or null for a page without one. The back-reload error is
   * the one whose retry goes back (RetryCurrentDateClicked.isBackRetry), which the error mapper
   * gives to SYSTEM_ERROR; the plain search error is the network one.
   */
  val errorType: SearchResultErrorType?
    get() = when (pageType) {
      SearchResultUiState.SEARCH_ERROR -> SearchResultErrorType.NETWORK_ERROR
      SearchResultUiState.BACK_RELOAD_ERROR -> SearchResultErrorType.SYSTEM_ERROR
      SearchResultUiState.NO_AVAILABLE_FLIGHT -> SearchResultErrorType.NO_AVAILABLE_FLIGHT
      else -> null
    }

  companion object {
    /**
     * Empty starting state. pageType 0 matches SearchResultUiState.NORMAL, and a null grouping is
     * distinct from an empty map.
     */
    val INIT = SearchResultResultsState(
      numOfResultsText = "", flightCardStateList = emptyList(), groupedFlightCardList = null, dateBarStateList = emptyList(), isFiltered = false, isPromotionMode = false, pageType = 0
    )
  }
}
