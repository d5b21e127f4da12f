/*
 * Assembles the whole search result screen state; only route and content lack defaults.
 */
package app.searchresult.state

data class SearchResultUiState(
  val route: SearchResultRouteState,
  val content: SearchResultContentState,
  val dialog: SearchResultDialogModel? = null,
  val bottomSheet: SearchDetails = SearchDetails.NoDetails,
  val overlay: SearchResultOverlayState = SearchResultOverlayState.initial,
  val meta: SearchResultMetaState = SearchResultMetaState.initial,
) {
  companion object {
      /**
       * Page type codes for SearchResultResultsState.pageType; errorType maps 1 to 3 to error
       * pages, and NORMAL to null.
       */
      const val NORMAL = 0
      const val SEARCH_ERROR = 1
      const val NO_AVAILABLE_FLIGHT = 2
      const val BACK_RELOAD_ERROR = 3

      val INIT =
        SearchResultUiState(
          route = SearchResultRouteState.INIT,
          content = SearchResultContentState.getInitialState(),
        )
  }
}
