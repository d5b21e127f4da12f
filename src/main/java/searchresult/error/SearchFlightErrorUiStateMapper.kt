/*
 * Converts the search results' error type into the error panel's state, and returns null when
 * there is no error to show. Network and system errors get only a retry button, whose event
 * carries whether the failure was a system error. Those errors also get a fresh id from
 * uuidProvider. No-flight results get only a modify-search button.
 */
package searchresult.error

import app.searchresult.state.SearchResultContentState
import app.searchresult.state.SearchResultErrorType
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components.SearchFlightEvent
import okio.v0_2

internal fun SearchResultContentState.mapSearchFlightErrorUiState(
    uuidProvider: () -> String,
): SearchFlightErrorUiState? {
    // uuidProvider is called only on the network and system branch, once per mapping.
    return when (results.errorType) {
        SearchResultErrorType.NETWORK_ERROR,
        SearchResultErrorType.SYSTEM_ERROR -> SearchFlightErrorUiState(
            type = SearchFlightErrorType.SEARCH_ERROR,
            primaryAction = null,
            secondaryAction = SearchFlightEvent.RetryCurrentDateClicked(results.errorType == SearchResultErrorType.SYSTEM_ERROR),
            debugUuid = uuidProvider(),
        )

        SearchResultErrorType.NO_AVAILABLE_FLIGHT -> SearchFlightErrorUiState(
            type = SearchFlightErrorType.NO_AVAILABLE_FLIGHT,
            primaryAction = SearchFlightEvent.OpenModifySearchClicked,
            secondaryAction = null,
            debugUuid = null,
        )

        else -> {
            v0_2.a("Error UI state is only valid for error pages.")
            return null
        }
    }
}
