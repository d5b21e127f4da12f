/*
 * Bundles the route settings of the search result screen; SearchResultUiState.INIT uses INIT as
 * its route before any search fills these in.
 */
package app.searchresult.state

import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.searchpanel.helper.SearchPanelLayer

data class SearchResultRouteState(
  val boundType: TravelDirection,
  val tripType: TripType,
  val searchPanelPageType: SearchPanelLayer,
  val isStartOfBookingFlow: Boolean
  ) {
  companion object {
    val INIT = SearchResultRouteState(
      boundType = TravelDirection.DEPARTING,
      tripType = TripType.ONE_WAY,
      searchPanelPageType = SearchPanelLayer.SEARCH_RESULT,
      isStartOfBookingFlow = false
    )
  }
}
