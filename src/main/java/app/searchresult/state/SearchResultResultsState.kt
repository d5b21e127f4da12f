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
