/*
 * Models the top of the expanded header as either an empty placeholder or hero content with fade
 * alpha, loading and button-enable flags.
 */
package app.search.flightheader

import app.search.result.SearchResultHeroHeaderState

sealed interface ExpandedHeaderState {
    data object Placeholder : ExpandedHeaderState
    data class Content(
        val state: SearchResultHeroHeaderState,
        val alpha: Float,
        val isLoading: Boolean,
        val backEnabled: Boolean,
        val editEnabled: Boolean,
    ) : ExpandedHeaderState
}
