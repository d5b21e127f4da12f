package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import app.cabin.CabinType
import app.fare.model.DepartureTimeSlot
import app.fare.model.StopsFilter
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import app.searchresult.state.SearchResultUiState
import app.search.results.SearchResultState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultUiMapper
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import flight.sortfilter.FlightSortAndFilterState

class SearchResultFilterSorter(
    private val uiState: SearchResultUiState,
    private val segmentIndex: Int,
    private val searchResult: ResponseModelV2,
) {

    /** Filter journeys based on the departure/arrival time and stops filters. */
    fun filterJourneys(
        journeys: List<JourneyV2>,
        sortAndFilterState: FlightSortAndFilterState
    ): List<JourneyV2> {
        // A journey passes when every filter section with a ticked option has its bucket selected, so
        // sections combine as AND. A journey whose key maps to an index outside a section's array fails that
        // section, because getOrNull yields null there.
        return journeys.filter {
            val idxDepartureTime = DepartureTimeSlot.getIndexForKey(it.flightCardDetails.filterIndicator.departureTime)
            val idxArrivalTime = DepartureTimeSlot.getIndexForKey(it.flightCardDetails.filterIndicator.arrivalTime)
            // The index from indexOf is -1 when the stops value is not in StopsFilter.
            // getOrNull(-1) is null, so that journey fails whenever a stops option is ticked.
            val idxStops = StopsFilter.getIndexForStops(it.flightCardDetails.filterIndicator.stops)

            // A journey is kept if it matches a selected option in each section that has one ticked.
            var overallResult = true

            // Filter by departure time
            sortAndFilterState.filterSelectIndices.getOrNull(0)?.let { departureTimeResult ->
                if (departureTimeResult.any { selected -> selected }) {
                    overallResult = overallResult && (departureTimeResult.getOrNull(idxDepartureTime) == true)
                }
            }

            // Filter by arrival time
            sortAndFilterState.filterSelectIndices.getOrNull(1)?.let { arrivalTimeResult ->
                if (arrivalTimeResult.any { selected -> selected }) {
                    overallResult = overallResult && (arrivalTimeResult.getOrNull(idxArrivalTime) == true)
                }
            }

            // Filter by stops
            sortAndFilterState.filterSelectIndices.getOrNull(2)?.let { stopsResult ->
                if (stopsResult.any { selected -> selected }) {
                    overallResult = overallResult && (stopsResult.getOrNull(idxStops) == true)
                }
            }
            overallResult
        }
    }

    /**
     * Create comparator based on indices chosen to perform sort using corresponding API response data.
     *
     * @param journeys List of journeys to sort.
     * @param sortIndex Index of the sort option selected by the user (0-4).
     * @return Sorted list of journeys based on the selected sort option, or the given list for any other index.
     */
    fun sortJourneys(
        journeys: List<JourneyV2>,
        sortIndex: Int
    ): List<JourneyV2>{
        // Sorting is stable, so journeys with equal keys keep their incoming order. compareValues
        // puts a null sortingIndex field before any non-null value.
        return when(sortIndex) {
            0 -> {
                journeys.sortedWith(JourneyOrderComparator())
            }
            1 -> {
                journeys.sortedWith(JourneyDurationComparator())
            }
            2 -> {
                journeys.sortedWith(JourneyStopsComparator())
            }
            3 -> {
                journeys.sortedWith(JourneyDepartureComparator())
            }
            4 -> {
                journeys.sortedWith(JourneyArrivalComparator())
            }
            else -> {
                // An unknown sort index returns the list unsorted, in filter or API order.
                journeys
            }
        }
    }

    /**
     * Build the new search result UI state from filtered and sorted journeys.
     *
     * @param journeys Filtered and sorted list of journeys.
     * @param sortAndFilterState Current sort and filter state.
     * @param isStrikethrough Whether price strikethrough should be applied (from ResponseModelV2).
     * @return Pair of the given [FlightSortAndFilterState] and the built [SearchResultState].
     */
    fun buildResultState(
        journeys: List<JourneyV2>,
        sortAndFilterState: FlightSortAndFilterState,
        isStrikethrough: Boolean?,
    ): Pair<FlightSortAndFilterState, SearchResultState> {
        val content = uiState.content

        // This counts as a filter when any checkbox is ticked or the sort option differs from 0.
        // For example, sort 0 with nothing ticked gives false.
        val hasFilter = sortAndFilterState.filterSelectIndices.any { section -> section.any { it } }
                || sortAndFilterState.sortSelectIndex != 0

        // Price taken from the offer details of the previous segment
        val discountPrice =
            if (segmentIndex > 0) {
                // Segment n shows the total from offerDetails[n - 1]. If that entry is missing,
                // the price is null.
                ApiCaller.bookingContext.selectionState.selectedFareBySegmentIndex[segmentIndex - 1]?.perAdultPriceTotal
            } else {
                null
            }

        // Group journeys by cabin type
        val journeysByCabin = SearchResultUiMapper.groupJourneysByCabin(
            journeys,
            selectedFlightPrice = discountPrice,
            isStrikethrough = isStrikethrough,
        )

        // If no tab is selected, Economy is used. A cabin with no journeys yields an empty list
        // and a zero count rather than failing.
        val activeCabinType = content.selection.velreLix.tabs.firstOrNull { it.isSelected }?.cabinType ?: CabinType.ECONOMY
        val activeCabinTypeJourneys = journeysByCabin[activeCabinType] ?: emptyList()

        return sortAndFilterState to SearchResultState.Success(
            numOfResultText = SearchResultUiMapper.formatResultCount(activeCabinTypeJourneys.size),
            redirectBannerText = content.header.redirectBanner?.text,
            flightCardStateList = activeCabinTypeJourneys,
            groupedFlightCardList = journeysByCabin,
            isFiltered = hasFilter,
            selectedDateIndex = 0,
            pageType = content.results.pageType,
        )
    }

    /**
     * Apply both filtering and sorting operations and return the result state.
     *
     * @return Triple of:
     *   - The given [FlightSortAndFilterState] (at index 0)
     *   - The built [SearchResultState] (at index 1)
     *   - Filtered and sorted list of [JourneyV2] (at index 2)
     */
    fun applySortAndFilter(sortAndFilterState: FlightSortAndFilterState): Triple<FlightSortAndFilterState, SearchResultState, List<JourneyV2>> {
        // Filtering reads the full API list on every call, so earlier filter results are never
        // narrowed a second time.
        var journeys = searchResult.targetCabinFlight.journeyList

        // Filter the journeys before, then sort these filtered journeys
        if (sortAndFilterState.filterSelectIndices.any { section -> section.any { it } }) {
            journeys = filterJourneys(journeys, sortAndFilterState)
        }

        // Sorting runs after filtering so that only the kept journeys are ordered.
        journeys = sortJourneys(journeys, sortAndFilterState.sortSelectIndex)
        val isStrikethrough = searchResult.promotion?.details?.discount?.isStrikethrough
        val (updatedSortAndFilterState, resultState) = buildResultState(journeys, sortAndFilterState, isStrikethrough)
        return Triple(updatedSortAndFilterState, resultState, journeys)
    }

    /** Orders [JourneyV2] instances by the `recommended` value of their sorting index. */
    class JourneyOrderComparator: Comparator<JourneyV2> {
        override fun compare(o1: JourneyV2, o2: JourneyV2): Int =
            compareValues(o1.flightCardDetails.sortingIndex?.recommended,
                o2.flightCardDetails.sortingIndex?.recommended
            )
    }

    /** Orders [JourneyV2] instances by the `pricing` value of their sorting index. */
    class JourneyDurationComparator: Comparator<JourneyV2> {
        /**
         * This comparator orders by pricing even though its name says duration.
         */
        override fun compare(o1: JourneyV2, o2: JourneyV2): Int =
            compareValues(o1.flightCardDetails.sortingIndex?.pricing,
                o2.flightCardDetails.sortingIndex?.pricing
            )
    }

    /** Orders [JourneyV2] instances by the `duration` value of their sorting index. */
    class JourneyStopsComparator: Comparator<JourneyV2> {
        /**
         * This comparator orders by duration even though its name says stops.
         */
        override fun compare(o1: JourneyV2, o2: JourneyV2): Int =
            compareValues(o1.flightCardDetails.sortingIndex?.duration,
                o2.flightCardDetails.sortingIndex?.duration
            )
    }

    /** Orders [JourneyV2] instances by the `departureTime` value of their sorting index. */
    class JourneyDepartureComparator: Comparator<JourneyV2> {
        override fun compare(o1: JourneyV2, o2: JourneyV2): Int =
            compareValues(o1.flightCardDetails.sortingIndex?.departureTime,
                o2.flightCardDetails.sortingIndex?.departureTime
            )
    }

    /** Orders [JourneyV2] instances by the `arrivalTime` value of their sorting index. */
    class JourneyArrivalComparator: Comparator<JourneyV2> {
        override fun compare(o1: JourneyV2, o2: JourneyV2): Int =
            compareValues(o1.flightCardDetails.sortingIndex?.arrivalTime,
                o2.flightCardDetails.sortingIndex?.arrivalTime
            )
    }
}
