/*
 * Immutable values the flight results header renders, built by toFlightResultsHeaderUiState.
 */
package app.searchresult.flightresults

import app.velrelix.TspVelreLixUiState

data class FlightResultsHeaderUiState(
    val isLoading: Boolean,
    val numOfResultsText: String,
    val isFiltered: Boolean,
    val redirectBannerText: String?,
    val velreLixUiState: TspVelreLixUiState,
)
