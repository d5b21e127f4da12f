/*
 * Holds the current picks on the search result screen: date index, flight price and currency,
 * velreLix state and original cabin tab subtitles.
 */
package app.searchresult.state

import app.cabin.CabinType
import app.velrelix.TspVelreLixUiState
import kotlin.collections.emptyMap

data class SearchResultSelectionState(
  val selectedDateIndex: Int,
  val selectedFlightCurrency: String? = null,
  val selectedFlightPrice: String? = null,
  val velreLix: TspVelreLixUiState,
  val originalCabinTabSubtitles: Map<CabinType, String> = emptyMap(),
) {
  companion object {
    /**
     * The index -1 matches no list position, so no date is selected.
     */
    val INIT = SearchResultSelectionState(
        selectedDateIndex = -1,
        selectedFlightCurrency = null,
        selectedFlightPrice = "",
        velreLix = TspVelreLixUiState(emptyList()),
    )
  }
}
