/*
 * Lists the user actions the search result screen can raise as a sealed set, so a when over them
 * must handle every case; SearchResultDialogAction stores one of these for each dialog button.
 */
package app.searchresult.state

sealed interface SearchResultAction {

    data class SelectFlight(val index: Int) : SearchResultAction

    data class SearchNearestDate(val index: Int) : SearchResultAction

    data class ConfirmDateShift(
        val departureDate: String,
        val returnDate: String?,
        val usePrefetchedResult: Boolean
    ) : SearchResultAction

    data object OpenSearchPanel : SearchResultAction

    data object Dismiss : SearchResultAction

    data object SignIn : SearchResultAction

    data object StartNewSearch : SearchResultAction

    data object NavigateBack : SearchResultAction

    data object NoOp : SearchResultAction
}
