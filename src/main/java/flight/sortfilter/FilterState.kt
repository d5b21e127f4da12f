/*
 * Groups a list of filter options under one filter kind, named by an integer type, and resolves
 * that kind's heading from localized string keys.
 */
package flight.sortfilter

import localization.LocalizedStrings

data class FilterState(
    val type: Int,
    val items: List<FilterItemState>,
    val accessibilityKey: String = "",
) {
    /**
     * Maps type to a localized heading; any code outside the four constants, such as 5, yields an
     * empty string.
     */
    fun getTitle(): String {
        return when (type) {
            DEPARTURE_TIME -> {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.departureTimeSortOption")
            }
            ARRIVAL_TIME -> {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.arrivalTimeSortOption")
            }
            LOCATION -> {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.stopTitle")
            }
            AIRCRAFT -> {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.aircraftType")
            }

            else -> ""
        }
    }

    companion object {
        /**
         * These codes are separate from FilterItemState's, so LOCATION is 2 here but 5 there.
         */
        const val DEPARTURE_TIME = 0
        const val ARRIVAL_TIME = 1
        const val LOCATION = 2
        const val AIRCRAFT = 3
    }
}
