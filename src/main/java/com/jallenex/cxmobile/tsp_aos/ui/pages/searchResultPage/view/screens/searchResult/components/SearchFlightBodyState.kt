/*
 * Models the body of the flight search results as either an error or loaded content. Because the
 * interface is sealed, a `when` over it can cover both cases without an else branch.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

import app.searchresult.flightresults.FlightResultsHeaderUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import calsato.CalsaToGroupUiState
import searchresult.error.SearchFlightErrorUiState

sealed interface SearchFlightBodyState {
    data class Error(
        val error: SearchFlightErrorUiState,
    ) : SearchFlightBodyState

    /**
     * Groups the results header state, the CalsaTo group and the ordered list of flight cards.
     */
    data class Content(
        val flightCardSection: FlightResultsHeaderUiState,
        val calsaTo: CalsaToGroupUiState,
        val flightCards: List<FlightCardState>,
    ) : SearchFlightBodyState
}
