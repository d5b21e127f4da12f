/*
 * Describes a dialog; all fields have defaults, so SearchResultDialogModel() has no text or
 * actions and both flags true.
 */
package app.searchresult.state

data class SearchResultDialogModel(
    val title: String? = null,
    val bodyText: String? = null,
    val primaryAction: SearchResultDialogAction? = null,
    val secondaryAction: SearchResultDialogAction? = null,
    val hasCloseButton: Boolean = true,
    val dismissOnClose: Boolean = true
)
