package searchresult.error

import app.searchresult.state.SearchResultContentState
import app.searchresult.state.SearchResultUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components.SearchFlightEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/** The flight results page when a search fails: retry for network or system errors, modify search when nothing flies. */
class SearchFlightErrorUiStateMapperTest {

    private fun page(pageType: Int) = SearchResultContentState.getInitialState().let {
        it.copy(results = it.results.copy(pageType = pageType)).mapSearchFlightErrorUiState { "A1B2C3" }
    }

    @Test
    fun failedSearchOffersARetryAndAnEmptyOneOffersToModifyTheSearch() {
        assertEquals(SearchFlightErrorUiState(SearchFlightErrorType.SEARCH_ERROR, null, SearchFlightEvent.RetryCurrentDateClicked(false), "A1B2C3"),
            page(SearchResultUiState.SEARCH_ERROR))
        assertEquals(SearchFlightEvent.RetryCurrentDateClicked(true), page(SearchResultUiState.BACK_RELOAD_ERROR)?.secondaryAction)
        assertEquals(SearchFlightErrorUiState(SearchFlightErrorType.NO_AVAILABLE_FLIGHT, SearchFlightEvent.OpenModifySearchClicked, null, null),
            page(SearchResultUiState.NO_AVAILABLE_FLIGHT))
    }
}
