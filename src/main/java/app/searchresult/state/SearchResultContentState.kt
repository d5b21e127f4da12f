/*
 * Groups the search result screen's state into six sub-states and offers one shared starting
 * value, built from each sub-state's own initial value.
 */
package app.searchresult.state

import flight.sortfilter.FlightSortAndFilterState

data class SearchResultContentState(
    val header: SearchResultHeaderState,
    val results: SearchResultResultsState,
    val selection: SearchResultSelectionState,
    val loading: SearchResultLoadingState,
    val decoration: SearchResultDecorationState,
    val sortAndFilter: FlightSortAndFilterState
) {
    companion object {
        /**
         * Created once when the companion is first used, so every getInitialState call returns
         * this same instance; the class holds only vals, so changes go through copy.
         */
        private val INIT = SearchResultContentState(
            header = SearchResultHeaderState.initial,
            results = SearchResultResultsState.INIT,
            selection = SearchResultSelectionState.INIT,
            loading = SearchResultLoadingState.initial,
            decoration = SearchResultDecorationState.getInitialState(),
            sortAndFilter = FlightSortAndFilterState.INIT
        )

        /**
         * Lets Java callers call getInitialState as a static method.
         */
        @JvmStatic
        fun getInitialState(): SearchResultContentState {
            return INIT
        }
    }
}
