/*
 * Builds the starting sort-and-filter state, with five sort options (the first one selected) and
 * three filter groups whose options all start unselected. Filter selection is a list of boolean
 * lists that runs parallel to filterStates, with one inner list per group and one flag per item,
 * so the two must stay aligned by index. Every option title and description is looked up in the
 * localized strings once, when the companion object is initialized.
 */
package flight.sortfilter

import localization.LocalizedStrings

/**
 * sortSelectIndex indexes into sortStates, and filterSelectIndices[i][j] is the checked flag for
 * filterStates[i].items[j]; version defaults to 0 and INIT leaves it there.
 */
data class FlightSortAndFilterState(
    val sortStates: List<SortState>,
    val sortSelectIndex: Int,
    val filterStates: List<FilterState>,
    val filterSelectIndices: List<List<Boolean>>,
    val version: Int = 0,
) {
    companion object {
        /**
         * List order fixes what sortSelectIndex means: index 0 is RECOMMENDED and 4 is
         * ARRIVAL_TIME. INIT is given this same mutable list instance.
         */
        private val sortStates =
            mutableListOf(
                SortState(SortState.RECOMMENDED),
                SortState(SortState.CHEAPEST),
                SortState(SortState.DURATION),
                SortState(SortState.DEPARTURE_TIME),
                SortState(SortState.ARRIVAL_TIME),
            )

        /**
         * Title and description are positional after iconType, following FilterItemState's
         * parameter order; these four time items are reused by both the departure and the arrival
         * group.
         */
        private val earlyMorningItem =
            FilterItemState(
                iconType = 0,
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.earlyMorning"),
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.earlyMorningRange"),
            )
        private val morningItem =
            FilterItemState(
                iconType = 1,
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.morning"),
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.morningRange"),
            )
        private val afternoonItem =
            FilterItemState(
                iconType = 2,
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.afternoon"),
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.afternoonRange"),
            )
        private val eveningItem =
            FilterItemState(
                iconType = 3,
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.evening"),
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.eveningRange"),
            )

        /**
         * Stop-count items pass only a title, so desc keeps its default; all three use iconType 5.
         */
        private val directItem =
            FilterItemState(
                iconType = 5,
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.direct"),
            )
        private val stopItem =
            FilterItemState(
                iconType = 5,
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.oneStop"),
            )
        private val twoStopItem =
            FilterItemState(
                iconType = 5,
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.twoPlusStops"),
            )

        /**
         * Three groups in order: departure time at index 0, arrival time at 1 and stops at 2.
         */
        private val filterStates =
            listOf(
                FilterState(
                    type = FilterState.DEPARTURE_TIME,
                    items = listOf(
                        earlyMorningItem,
                        morningItem,
                        afternoonItem,
                        eveningItem,
                    ),
                ),
                FilterState(
                    type = FilterState.ARRIVAL_TIME,
                    items = listOf(
                        earlyMorningItem,
                        morningItem,
                        afternoonItem,
                        eveningItem,
                    ),
                ),
                FilterState(
                    type = FilterState.LOCATION,
                    items = listOf(
                        directItem,
                        stopItem,
                        twoStopItem
                    ),
                ),
            )

        /**
         * Produces one false per item, giving inner lists of sizes 4, 4 and 3; because it is
         * derived from filterStates, adding an item to a group keeps the shapes in step.
         */
        private val filterSelectIndices = filterStates.map { filterState ->
            filterState.items.map { _ ->
                false
            }
        }

        /**
         * Sort index 0 selects RECOMMENDED, and every filter flag is false.
         */
        val INIT: FlightSortAndFilterState =
            FlightSortAndFilterState(
                sortStates = sortStates,
                sortSelectIndex = 0,
                filterStates = filterStates,
                filterSelectIndices = filterSelectIndices
            )
    }
}
