package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import androidx.lifecycle.b_2
import booking.CalendarMerger
import booking.FlightSearchContext
import com.jallenex.cxmobile.tsp_aos.ui.components.DateBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.CalendarFlightLoader
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultFilterFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultFilterSorter
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SegmentResultLoader
import app.fare.model.TravelDirection
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import app.search.results.SearchAction
import app.search.results.SearchResultState
import booking.segments.BookingSegmentProvider
import app.searchresult.state.SearchResultUiState

// View model of the search result page. Changing the selected search date reloads the
// results and rebuilds the UI state from them.
class SearchResultViewModel(
    private val searchFlightRepository: CalendarFlightLoader,
    private val contextDelegate: BookingSegmentProvider,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
) : b_2() {
    // UI state of the search result page.
    private val _uiState = MutableStateFlow(SearchResultUiState())
    /**
     * Journeys of the target cabin for the selected date; replaced by the sorted list once sort
     * and filter have run.
     */
    private var journeyList: List<JourneyV2> = emptyList()

    private var searchResults: ResponseModelV2? = null
    private var calneDorDetails: FlightSearchContext? = null

    /**
     * Returns false only when no response exists for the selected date; every other path returns
     * true, even when the UI is not fully rebuilt.
     */
    suspend fun changeSearchDate(
        selectedDateIndex: Int,
        dateListState: List<DateBarState>?,
        usePrefetchedDateShiftResult: Boolean,
        isDuringBookingSession: Boolean,
    ): Boolean {
        // The loader is rebuilt on every call so it picks up the current calendar details and
        // visible bound type.
        val segmentResultLoader = SegmentResultLoader(
            searchFlightRepository = searchFlightRepository,
            calneDorDetails = calneDorDetails,
            boundType = getVisibleBoundType(),
            segmentIndex = segmentIndex,
        )
        val response =
            if (usePrefetchedDateShiftResult) {
                segmentResultLoader.applyPrefetchedResult(selectedDateIndex, searchResults)
            } else {
                segmentResultLoader.loadSegmentResult(selectedDateIndex, isDuringBookingSession)
            }
        // A null response leaves searchResults, journeyList and the calendar untouched, so the
        // page keeps showing the previous date's results.
        if (response == null) {
            // No result for the selected date: report the date change and stop.
            dispatchActionWithFilter(
                SearchAction.DateChanged(SearchResultState.Builder(1), selectedDateIndex),
            )
            return false
        }
        if (usePrefetchedDateShiftResult) {
            // A prefetched result only clears the calendar entry when it matches the selected
            // date; a fresh load always clears the suggestion for that date.
            CalendarMerger.clearIfMatches(calneDorDetails, selectedDateIndex)
        } else {
            CalendarMerger.clearSuggestion(calneDorDetails, selectedDateIndex)
        }
        searchResults = response
        journeyList = response.targetCabinFlight?.journeyList ?: emptyList()
        updateLowestPriceByCabin(response)

        // A caller-supplied date bar wins. Without one, only the prefetched path rebuilds days
        // from the calendar details; a fresh load keeps the existing date bar.
        val calendarDays =
            dateListState
                ?: (if (usePrefetchedDateShiftResult) {
                    calneDorDetails?.let {
                        SearchResultUiMapper.buildCalendarDays(it, boundType, segmentIndex)
                    }
                } else {
                    null
                })
        // Sort choice is read from the current UI state so a date change keeps the user's sort;
        // with no state yet it falls back to index 0.
        val sortedList = _uiState.firstOrNull()?.content?.sortAndFilter?.sortSelectIndex ?: 0
        // When no results state can be built, the method still reports success, but the UI keeps
        // its old content.
        val filteredAndSortedState =
            SearchResultFilterFactory().buildResultsState(response, sortedList)
                ?: return true

        updateFromState(filteredAndSortedState)

        // The state is read again after updateFromState so the header and banner changes below
        // build on the freshly filtered results.
        val updatedUiState = _uiState.firstOrNull() ?: return true

        val velreLix = SearchResultUiMapper.buildVelreLix(response, boundType)
        // Route names fall back to empty strings when the booking state has no segment at this
        // index.
        val segment = contextDelegate.getBookingState()?.segments?.getOrNull(segmentIndex)
        val showEvlarex =
            calneDorDetails?.calendars?.getOrNull(selectedDateIndex)?.showEvlarexBanner == true
        val routeNames =
            SearchResultUiMapper.resolveRouteNames(
                segment?.originCityName.orEmpty(),
                segment?.destinationCityName.orEmpty(),
                response,
                hasEvlarexOption = showEvlarex,
            )

        val updated =
            updatedUiState.content.run {
                copy(
                    header =
                        header.copy(
                            heroHeader =
                                header.heroHeader?.copy(
                                    originName = routeNames.originName,
                                    destinationName = routeNames.destinationName,
                                    dateText = getDateRangeLabel() ?: header.heroHeader.dateText,
                                ),
                            promotionBanner = SearchResultUiMapper.createPromotionBanner(response.promotion),
                            voucherBanner = SearchResultUiMapper.createVoucherBanner(response.promotion),
                            evlarexBanner =
                                SearchResultUiMapper.createEvlarexBanner(
                                    calneDorDetails = calneDorDetails,
                                    selectedCalendarDay = selectedDateIndex,
                                ),
                        ),
                    results =
                        updatedUiState.content.results.copy(
                            dateBarStateList = calendarDays ?: updatedUiState.content.results.dateBarStateList,
                            isFiltered = SearchResultUiMapper.hasPromotion(response.promotion),
                        ),
                    selection =
                        selection.copy(
                            velreLix = velreLix.velreLix,
                            originalCabinTabSubtitles = velreLix.originalSubtitles,
                        ),
                )
            }
        updateUiState(updatedUiState.copy(content = updated))

        // Sort and filter run on the state written just above, falling back to the local copy if
        // none can be read.
        val latestState = _uiState.firstOrNull() ?: updatedUiState
        // Each part of the triple is applied only when present; a missing part leaves that piece
        // of state as it was.
        val (filterAndSortedState, filterAction, sortedJourneyList) =
            searchResults?.let {
                SearchResultFilterSorter(latestState, segmentIndex, it).applySortAndFilter(filteredAndSortedState)
            } ?: Triple(null, null, null)
        filterAndSortedState?.let { updateFromState(it) }
        filterAction?.let { dispatchActionWithFilter(SearchAction.DateChanged(it, selectedDateIndex)) }
        sortedJourneyList?.let { journeyList = it }
        return true
    }
}
