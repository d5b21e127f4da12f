/*
 * Turns the filter indicators of a flight search response into the sort and filter state for the
 * results screen. buildResultsState reads finalFilterIndicators from the response and builds three
 * filter groups through buildAllFilterGroups. It adds a fixed list of sort options and a selection
 * grid shaped like the groups. Each filter item gets localized label and range text, plus a flag
 * telling whether its option occurs in the indicators. The class holds no state, so its methods
 * can be called in any order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import app.fare.model.DepartureTimeSlot
import app.flight.model.FilterIndicatorSet
import app.flight.model.ResponseModelV2
import flight.sortfilter.FilterItemState
import flight.sortfilter.FilterState
import flight.sortfilter.FlightSortAndFilterState
import flight.sortfilter.SortState
import localization.LocalizedStrings

class SearchResultFilterFactory {

    /**
     * The groups come out in the order of the index each one gives itself: departure time 0,
     * return time 1, stops 2. The selection grid in buildResultsState follows this same order.
     */
    fun buildAllFilterGroups(filterIndicators: FilterIndicatorSet): List<FilterState> {
        return listOf(
            buildDepartureTimeFilter(filterIndicators),
            buildReturnTimeFilter(filterIndicators),
            buildStopsFilter(filterIndicators)
        )
    }

    /**
     * There are four time slots with item ids 0 to 3 in day order. A slot's flag is true only when
     * its DepartureTimeSlot key is in departureTimes, so an empty departureTimes gives four items
     * that are all flagged false.
     */
    fun buildDepartureTimeFilter(filterIndicators: FilterIndicatorSet): FilterState {
        return FilterState(
            /* departure time filter index  */ 0,
            listOf(
                FilterItemState(
                    0,
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.earlyMorning"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.earlyMorningRange"),
                    filterIndicators.departureTimes.contains(DepartureTimeSlot.getEarlyMorning().key)
                ),
                FilterItemState(
                    1,
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.morning"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.morningRange"),
                    filterIndicators.departureTimes.contains(DepartureTimeSlot.getMorning().key)
                ),
                FilterItemState(
                    2, LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.afternoon"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.afternoonRange"),
                    filterIndicators.departureTimes.contains(DepartureTimeSlot.getAfternoon().key)
                ),
                FilterItemState(
                    3,
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.evening"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.eveningRange"),
                    filterIndicators.departureTimes.contains(DepartureTimeSlot.getEvening().key)
                ),
            )
        )
    }

    /**
     * This group uses the same four slots, ids and labels as the departure group, but each flag is
     * checked against arrivalTimes rather than departureTimes.
     */
    fun buildReturnTimeFilter(filterIndicators: FilterIndicatorSet): FilterState {
        return FilterState(
            /* return time filter index  */ 1,
            listOf(
                FilterItemState(
                    0,
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.earlyMorning"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.earlyMorningRange"),
                    filterIndicators.arrivalTimes.contains(DepartureTimeSlot.getEarlyMorning().key)
                ),
                FilterItemState(
                    1, LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.morning"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.morningRange"),
                    filterIndicators.arrivalTimes.contains(DepartureTimeSlot.getMorning().key)
                ),
                FilterItemState(
                    2,
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.afternoon"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.afternoonRange"),
                    filterIndicators.arrivalTimes.contains(DepartureTimeSlot.getAfternoon().key)
                ),
                FilterItemState(
                    3,
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.evening"),
                    LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.eveningRange"),
                    filterIndicators.arrivalTimes.contains(DepartureTimeSlot.getEvening().key)
                ),
            )
        )
    }

    /**
     * The three options come from the stop counts found in the results. Direct matches exactly 0
     * and one stop matches exactly 1, while any count of 2 or more sets the last option. For
     * example, stops of [0, 3] flag direct and two-plus but not one stop.
     */
    fun buildStopsFilter(filterIndicators: FilterIndicatorSet): FilterState {
        // Stop options pass an empty string for the range text and carry only a label.
        val directOption = FilterItemState(
            5,
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.direct"),
            "",
            filterIndicators.stops.contains(0)
        )
        val oneStopOption = FilterItemState(
            5,
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.oneStop"),
            "",
            filterIndicators.stops.contains(1)
        )
        val twoOrMoreStopsOption = FilterItemState(
            5,
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.twoPlusStops"),
            "",
            filterIndicators.stops.any { it >= 2 }
        )
        return FilterState(
            /* stops filter index */ 2,
            listOf(
                directOption,
                oneStopOption,
                twoOrMoreStopsOption,
            )
        )
    }

    /**
     * The five sort options are in a fixed order that does not depend on the response.
     * buildResultsState passes this list on together with the caller's sortSelectIndex, unchanged.
     */
    fun buildSortOptions(): List<SortState> {
        return listOf(
            SortState(SortState.RECOMMENDED),
            SortState(SortState.CHEAPEST),
            SortState(SortState.DURATION),
            SortState(SortState.DEPARTURE_TIME),
            SortState(SortState.ARRIVAL_TIME),
        )
    }

    /**
     * Only the sort index comes from the caller. Filter selections are always rebuilt as
     * unselected, whatever was chosen before.
     */
    fun buildResultsState(searchResult: ResponseModelV2, sortSelectIndex: Int): FlightSortAndFilterState {
        val filterStates = buildAllFilterGroups(searchResult.finalFilterIndicators)
        val sortStates = buildSortOptions()
        // This grid has the same shape as filterStates, with one Boolean per item and all set to
        // false. With the three groups above, that is 4, 4 and 3 entries.
        val filterSelectIndex = filterStates.map { state -> state.items.map { false } }
        return FlightSortAndFilterState(sortStates, sortSelectIndex, filterStates, filterSelectIndex)
    }
}
