package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import app.search.event.ScreenAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import booking.CalendarMerger
import booking.FlightSearchContext
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.CalneDorDateShiftSuggestion
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.toDateShiftFromSegments
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchDateBarUpdater
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.SafeDateParser
import booking.segments.BookingSegmentProvider
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.model.ResponseModelV2
import java.time.LocalDate
import kotlinx.coroutines.launch
import schedule.AirCalendarDate
import app.searchresult.state.SearchDetails
import app.searchresult.state.SearchResultUiState
import app.flight.segment.SearchSegmentRoute
import segment.hasMultipleSegments

class SearchResultViewModel(
    private val contextDelegate: BookingSegmentProvider,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val argument: SearchSegmentRoute?,
    private val bookingSharedViewModel: MainViewModel? = null,
    private val initialIsStartOfBookingFlow: Boolean = false
) : ViewModel() {

    private var searchResults: ResponseModelV2? = null
    private var calneDorDetails: FlightSearchContext? = null
    private var isInit = false

    companion object {
        /** Show or hide the loading overlay. */
        private fun withFlag(flag: Boolean, state: SearchResultUiState) =
            state.copy(overlay = state.overlay.copy(isLoading = flag))

        private fun withSelectedIndex(index: Int, state: SearchResultUiState): SearchResultUiState {
            // Only a promotion details sheet carries a selected offer index; for any other sheet,
            // or none, the state is returned unchanged.
            val promotionDetails = state.bottomSheet as? SearchDetails.PromotionDetails
                ?: return state

            return state.copy(
                bottomSheet = promotionDetails.copy(
                    state = promotionDetails.state.copy(selectedOfferIndex = index)
                )
            )
        }
    }

    private fun isMatchingBoundDate(
        departDate: String,
        depart: AirCalendarDate
    ): Boolean = when (boundType) {
        // A departing bound compares against the calendar entry's departure date, a returning
        // bound against its return date, so one entry can match either leg.
        TravelDirection.DEPARTING -> depart.departureDate == departDate
        TravelDirection.RETURNING -> depart.returnDate == departDate
    }

    fun isDateSelectable(selectedDateIndex: Int): Boolean {
        return CalendarMerger.matchesSelectedIndex(calneDorDetails, selectedDateIndex)
    }

    fun isMultiCityOrStopover(): Boolean {
        // The trip type in the booking state wins, and the delegate's own trip type is used only
        // when that state or its metadata is absent.
        val tripType = contextDelegate.bookingState?.tripMetadata?.tripType
            ?: contextDelegate.tripType
        return tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER
    }

    fun syncSegmentDate(dateIndex: Int) {
        // Segment dates are written back only for multi-city and stopover trips; a missing
        // calendar list or an index outside it does nothing.
        if (isMultiCityOrStopover()) {
            val calendars = calneDorDetails?.calendars ?: return
            // A departure date that fails ISO parsing is dropped silently, so the segment date and
            // its version notice are left unchanged rather than the call throwing.
            calendars.getOrNull(dateIndex)?.departureDate
                ?.let { dateStr -> runCatching { LocalDate.parse(dateStr) }.getOrNull() }
                ?.let { date ->
                    ApiCaller.getBookingContext().setSegmentDate(segmentIndex, date)
                    // The shared view model is told only after the booking context holds the new
                    // date, so listeners reading that segment see the updated value; with no
                    // shared view model the date still changes but nobody is notified.
                    bookingSharedViewModel?.sendIntent(LayerEvent.NotifySegmentDateVersion(segmentIndex))
                }
        }
    }

    suspend fun handleIntent(intent: ScreenAction) {
        when (intent) {
            is ScreenAction.OnNavigateBack -> observeUiState()
            is ScreenAction.EditSearchPanel -> sendBoundTypeEvent()
            is ScreenAction.OnFlightCardFocused -> selectFlight(intent.selectedFlightCardIndex)
            is ScreenAction.OnFlightCardSelected -> showFlightDetails(intent.selectedFlightCardIndex)
            is ScreenAction.OpenSortAndFilterBottomSheet -> showFlightInfo()
            is ScreenAction.ApplySortAndFilter -> applySortAndFilter(intent.sortAndFilterState)
            is ScreenAction.RedirectToUoFromScreen -> sendRefreshEvent()
            is ScreenAction.OnDateSelected -> selectDate(intent.selectedDateIndex)
            is ScreenAction.OnNearestDateSelected -> selectNearestDate(intent.nearestDateIndex)
            is ScreenAction.OnPageTransitionCompleted -> refreshAvailability()
            is ScreenAction.OnPromotionResultLanded -> showPromotionToast()
            is ScreenAction.StationListUpdated -> showStationFilter(intent.stationList)
            // These actions carry no data and are matched as objects rather than by type check.
            ScreenAction.OpenSelectedFlightsSummaryBottomSheet -> showSelectedSummary()
            is ScreenAction.ShowPromotionDetails -> showSearchResultDetails()
            ScreenAction.ShowEvlarexBottomSheet -> showEvlarexBottomSheet()
            is ScreenAction.OnStationIndexSelected -> selectSegment(intent.index)
            ScreenAction.OnAircraftInfoLinkClicked -> trackBoundTypeSelected()
            is ScreenAction.HideBottomSheet -> refreshState()
            is ScreenAction.OnFlightCardIndexChanged -> updateSelectedFlight(intent.index)
            ScreenAction.DialogDismiss -> dismissDialog()
            is ScreenAction.ExecuteAction -> handleAction(intent.action)
            ScreenAction.BackReload -> reloadSearchResults()
        }
    }

    fun getSearchPanelData(): CalneDorDateShiftSuggestion? {
        // Only the first segment yields date shift data; every later segment index gets null.
        return if (segmentIndex != 0) null
        else {
            ApiCaller.getBookingContext().getSearchPanelState().getSegments()
                .toDateShiftFromSegments()
        }
    }

    fun filterDatesToRange() {
        // Range marking applies to multi-city and stopover trips only; other trip types leave the
        // state untouched.
        if (!isMultiCityOrStopover()) return

        viewModelScope.launch {
            updateState { state ->
                val dateBars = state.content.results.dateBarStateList
                // An empty date bar list returns the state unchanged, so no range is computed from
                // missing ends.
                if (!dateBars.isEmpty()) {
                    // The first and last bars bound the range passed to the marker; if either date
                    // fails to parse, the list is kept as it is.
                    val start = dateBars.firstOrNull()?.date?.let { dateStr ->
                        SafeDateParser.parseLocalDate(dateStr)
                    }
                    val end = dateBars.lastOrNull()?.date?.let { dateStr ->
                        SafeDateParser.parseLocalDate(dateStr)
                    }
                    if (start != null && end != null) {
                        val markedDateBars = SearchDateBarUpdater.markDateBars(
                            segmentIndex,
                            dateBars,
                            ApiCaller.getBookingContext().getSelectedDates(),
                            start,
                            end
                        )
                        state.copy(
                            content = state.content.copy(
                                results = state.content.results.copy(
                                    dateBarStateList = markedDateBars
                                )
                            )
                        )
                    } else state
                } else state
            }
        }
    }

    fun getVisibleBoundType(): TravelDirection? {
        val bookingState = contextDelegate.bookingState
        // With more than one segment no single direction applies, so null is returned; a null
        // booking state falls back to the constructor's direction.
        return if (bookingState != null && bookingState.hasMultipleSegments()) null
        else boundType
    }
}
