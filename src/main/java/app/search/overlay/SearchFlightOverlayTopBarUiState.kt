/*
 * Holds the top bar's title, opacity and back button visibility and enablement.
 */
package app.search.overlay

data class SearchFlightOverlayTopBarUiState(
    val titleText: String,
    val alpha: Float,
    val showBackButton: Boolean,
    val backEnabled: Boolean
)
