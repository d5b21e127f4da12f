/*
 * Represents one sort option by an integer type code and turns that code into its localized label.
 */
package flight.sortfilter

import localization.LocalizedStrings

data class SortState(
    val type: Int,
) {
    /**
     * Maps each of the five codes to its label key, and any other value returns an empty string.
     * DEPARTURE_TIME here uses the departureTimeTitle key, not the departureTimeSortOption key
     * that FilterState uses.
     */
    fun getTitle(): String {
        return when (type) {
            RECOMMENDED ->
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.recommendedSortOption")
            CHEAPEST -> LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.cheapestSortOption")
            DURATION -> LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.durationSortOption")
            DEPARTURE_TIME ->
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.departureTimeTitle")
            ARRIVAL_TIME ->
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.arrivalTimeTitle")

            else -> ""
        }
    }

    companion object {
        /**
         * Codes 0 to 4 follow the order of the sort list built in FlightSortAndFilterState, so
         * each code equals its index there.
         */
        const val RECOMMENDED = 0
        const val CHEAPEST = 1
        const val DURATION = 2
        const val DEPARTURE_TIME = 3
        const val ARRIVAL_TIME = 4
    }
}
