/*
 * Holds the error kind, each button's event (null for no event), and an optional id for the
 * message.
 */
package searchresult.error

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components.SearchFlightEvent

data class SearchFlightErrorUiState(
    val type: SearchFlightErrorType,
    val primaryAction: SearchFlightEvent?,
    val secondaryAction: SearchFlightEvent?,
    val debugUuid: String?,
)
