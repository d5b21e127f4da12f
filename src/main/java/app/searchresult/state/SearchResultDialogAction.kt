/*
 * Pairs a button label with the SearchResultAction that button stands for.
 */
package app.searchresult.state

data class SearchResultDialogAction(
    val label: String,
    val type: SearchResultAction
)
