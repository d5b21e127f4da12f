/*
 * Defines the actions that update the search results screen state. Each SearchAction carries what
 * it needs, and reduce returns a new SearchResultUiState built by copying the old one and
 * replacing only the parts that action touches. DateChanged and ApplySortAndFilterResult wrap a
 * SearchResultState and branch on whether it is Success or Builder, while UpdatePageType carries
 * only a page type. Equality is by field values, so two actions with equal payloads compare equal.
 */
package app.search.results

import androidx.compose.runtime.Stable
import app.searchresult.state.RedirectBanner
import app.searchresult.state.SearchResultUiState

sealed interface SearchAction {

    @Stable
    class UpdatePageType(var type: Int = 0) : SearchAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdatePageType) return false

            return type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "UpdatePageType(type=$type)"
        }
    }

    @Stable
    class ApplySortAndFilterResult(
        val flightResult: SearchResultState
    ) : SearchAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplySortAndFilterResult) return false

            return flightResult == other.flightResult
        }

        override fun hashCode(): Int {
            return flightResult.hashCode()
        }

        override fun toString(): String {
            return "ApplySortAndFilterResult(flightResult=$flightResult)"
        }
    }

    /**
     * Carries the results for a newly chosen date plus the index that reduce writes to
     * selection.selectedDateIndex.
     */
    @Stable
    class DateChanged(
        val flightResult: SearchResultState,
        val selectedIndex: Int,
    ) : SearchAction {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateChanged) return false

            if (flightResult != other.flightResult) return false
            if (selectedIndex != other.selectedIndex) return false

            return true
        }

        override fun hashCode(): Int {
            var result = flightResult.hashCode()
            // Combines the two fields with the usual multiplier 31; for example, a results hash of
            // 2 and an index of 3 give 31*2+3 = 65.
            result = 31 * result + selectedIndex.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReplaceSearchResult(flightResult=$flightResult, selectedIndex=$selectedIndex)"
        }
    }

    /**
     * Builds the new state only through nested copy calls on oldState, so the caller must keep the
     * returned value to see any change.
     */
    fun reduce(
        oldState: SearchResultUiState,
    ): SearchResultUiState {
        return when (this) {
            is DateChanged -> {
                // A successful result replaces the banner, every result field including pageType,
                // and the selected date index. Success.selectedDateIndex is not read; the action's
                // selectedIndex is used instead.
                when (flightResult) {
                    is SearchResultState.Success -> {
                        oldState.copy(
                            content = oldState.content.copy(
                                header = oldState.content.header.copy(
                                    redirectBanner = flightResult.redirectBannerText?.let {
                                        RedirectBanner(
                                            text = it
                                        )
                                    },
                                ),
                                results = oldState.content.results.copy(
                                    numOfResultsText = flightResult.numOfResultText,
                                    flightCardStateList = flightResult.flightCardStateList,
                                    groupedFlightCardList = flightResult.groupedFlightCardList,
                                    isFiltered = flightResult.isFiltered,
                                    pageType = flightResult.pageType,
                                ),
                                selection = oldState.content.selection.copy(
                                    selectedDateIndex = selectedIndex
                                )
                            )
                        )
                    }

                    is SearchResultState.Builder -> {
                        oldState.copy(
                            content = oldState.content.copy(
                                results = oldState.content.results.copy(
                                    pageType = flightResult.pageType,
                                ),
                                selection = oldState.content.selection.copy(
                                    selectedDateIndex = selectedIndex
                                )
                            )
                        )
                    }
                }
            }

            is ApplySortAndFilterResult -> {
                // Makes the same updates as a successful DateChanged, except that pageType and
                // selection are left as they were, so sorting or filtering never switches the page
                // or the date.
                when (flightResult) {
                    is SearchResultState.Success -> {
                        oldState.copy(
                            content = oldState.content.copy(
                                header = oldState.content.header.copy(
                                    redirectBanner = flightResult.redirectBannerText?.let {
                                        RedirectBanner(
                                            text = it
                                        )
                                    },
                                ),
                                results = oldState.content.results.copy(
                                    numOfResultsText = flightResult.numOfResultText,
                                    flightCardStateList = flightResult.flightCardStateList,
                                    groupedFlightCardList = flightResult.groupedFlightCardList,
                                    isFiltered = flightResult.isFiltered
                                )
                            )
                        )
                    }

                    is SearchResultState.Builder -> {
                        // Returns the same instance, so an observer comparing by identity sees no
                        // change.
                        oldState //donothing
                    }
                }
            }

            is UpdatePageType -> {
                // Touches only results.pageType; the header, result lists and selection are kept.
                oldState.copy(
                    content = oldState.content.copy(
                        results = oldState.content.results.copy(
                            pageType = this.type
                        )
                    )
                )
            }
        }
    }
}
