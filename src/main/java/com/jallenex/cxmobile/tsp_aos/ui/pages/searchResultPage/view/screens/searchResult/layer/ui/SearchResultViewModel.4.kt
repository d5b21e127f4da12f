package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fare.model.FareClass
import fare.FareFamily
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.model.JourneyV2
import app.search.event.ClickEvent
import app.search.event.NavigationEffect
import app.search.event.ScreenAction
import app.search.results.SearchAction
import app.searchresult.state.SearchDetails
import app.searchresult.state.SearchResultDialogModel
import app.searchresult.state.SearchResultUiState
import app.analytics.TrackingPageBase
import booking.FlightSearchContext
import booking.segments.BookingSegmentProvider
import flight.itinerary.TorreMexListItemState
import flight.itinerary.TorreMexListState
import flight.sortfilter.FlightSortAndFilterState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BoundPageTracker

class SearchResultViewModel(
    private val contextDelegate: BookingSegmentProvider,
) : ViewModel() {

    private val boundType: TravelDirection
        get() = contextDelegate.segmentIndex.toTravelDirection()

    private val segmentIndex: Int
        get() = contextDelegate.segmentIndex

    // Primary UI state for the search result screen
    private val _uiState = MutableStateFlow(SearchResultUiState())
    val uiState: StateFlow<SearchResultUiState> =
        _uiState.asStateFlow()

    // Events emitted when navigation actions occur
    private val _eventChannel = Channel<NavigationEffect>(Channel.BUFFERED)
    val eventFlow: Flow<NavigationEffect> =
        _eventChannel.receiveAsFlow()

    // Events emitted for analytics tracking
    private val _analyticsChannel = Channel<ClickEvent>(Channel.BUFFERED)
    val analyticsFlow: Flow<ClickEvent> =
        _analyticsChannel.receiveAsFlow()

    /**
     * This is evaluated once, when the view model is built; segment 0 is outbound and any other
     * index is return. The two getters above, by contrast, read the segment index again on every
     * access.
     */
    val pageTaggingConfig: TrackingPageBase =
        if (segmentIndex == 0) {
            TrackingPageBase.FLIGHT_SELECT_OUTBOUND
        } else {
            TrackingPageBase.FLIGHT_SELECT_RETURN
        }

    /**
     * Emit an analytics event to be consumed by observers.
     */
    suspend fun emitAnalyticsEvent(event: ClickEvent) {
        _analyticsChannel.send(event)
    }

    fun isDepartureDateSet(calneDorDetails: FlightSearchContext?): Boolean {
        // A null context counts as not set.
        return calneDorDetails?.hasAvailableFlightExceptSelectedDay ?: false
    }

    fun isReturnDateSet(calneDorDetails: FlightSearchContext?): Boolean {
        return calneDorDetails?.noAvailableFlightForAllDates ?: false
    }

    suspend fun emitEvent(event: NavigationEffect) {
        _eventChannel.send(event)
    }

    suspend fun resetUiState() {
        updateUiState { resetState() }
    }

    fun handleIntent(intent: ScreenAction) {
        // Each action runs in its own coroutine, so the order of completion is not guaranteed
        // across actions that suspend.
        viewModelScope.launch {
            processIntent(intent)
        }
    }

    private suspend fun processIntent(intent: ScreenAction) {
        when (intent) {
            is ScreenAction.Button.CabinSelected -> {
            }

            is ScreenAction.FilterApplied -> {
                applySortAndFilter(intent.filterState)
            }

            is ScreenAction.ShowDialog -> {
                updateModel(intent.model)
            }

            is ScreenAction.Button.CheckOutAircraft -> {
                trackBoundTypeSelected()
            }

            is ScreenAction.SelectFlight -> {
            }

            is ScreenAction.SelectionTray -> {
            }

            is ScreenAction.Banner.AirlineSelected -> {
            }

            is ScreenAction.Button.NavigationBack -> {
                emitEvent(NavigationEffect.NavigateBack)
            }

            is ScreenAction.Button.NavigationToLogin -> {
                emitEvent(NavigationEffect.NavigateToAuth)
            }

            is ScreenAction.Button.NavigationToSearchForm -> {
                emitEvent(NavigationEffect.NavigateToSearchForm)
            }

            is ScreenAction.Button.NavigationToBooking -> {
                emitEvent(NavigationEffect.NavigateToBooking)
            }

            is ScreenAction.Button.Action -> {
                emitEvent(NavigationEffect.NewAction(intent.action))
            }

            is ScreenAction.Button.NavigationToSeatPlan -> {
                emitEvent(NavigationEffect.NavigateToSeatPlan)
            }
        }
    }

    /**
     * Applies the transform to the current value and then goes through the full-state overload.
     * The read and the emit are separate steps, so two updates running at the same time can
     * overwrite each other.
     */
    suspend fun updateUiState(transform: SearchResultUiState.() -> SearchResultUiState) {
        updateUiState(_uiState.value.transform())
    }

    suspend fun updateDates(
        departureDate: String?,
        returnDate: String?,
    ) {
        // The travel dates are stored first, because the label is built from the booking state
        // that this call updates.
        ApiCaller.getBookingContext().updateTravelDates(departureDate, returnDate)
        updateUiState { withDates(getDateRangeLabel()) }
    }

    /**
     * Dispatch a [SearchAction] which will reduce and emit a new [SearchResultUiState].
     */
    suspend fun dispatchAction(action: SearchAction) {
        // A StateFlow always holds a value, so first() returns the current state at once. Unlike
        // the other update paths, this one emits directly and skips the evlarex banner
        // impression check.
        _uiState.first()?.let { current ->
            _uiState.emit(action.reduce(current))
        }
    }

    fun resolveCabinClass(journey: JourneyV2): FareClass {
        // The first segment whose cabin code maps to a FareClass wins. If none match, the booking
        // state's cabin class is used, then ECONOMY as a last resort.
        return journey.segmentsFare.firstNotNullOfOrNull { segment ->
            FareClass.fromCode(segment.cabinType.code)
        } ?: contextDelegate.bookingState
            ?.cabinClass
            ?: FareClass.ECONOMY
    }

    suspend fun dispatchActionWithFilter(action: SearchAction) {
        // This emits directly as well, so no banner impression is tracked here.
        _uiState.first()?.let { current ->
            val updated = action.reduce(current)
            // After a date change, the tapped index is written over whatever the reducer set. For
            // example, a DateChanged with selectedIndex 3 always leaves meta.selectedDateIndex at
            // 3.
            val final = if (action is SearchAction.DateChanged) {
                updated.copy(meta = updated.meta.copy(selectedDateIndex = action.selectedIndex))
            } else {
                updated
            }
            _uiState.emit(final)
        }
    }

    suspend fun applySortAndFilter(state: FlightSortAndFilterState) {
        updateUiState { copy(sortAndFilter = state) }
    }

    /**
     * Update the UI state using the provided [state] parameter.
     *
     * Passing a full state object will replace the current UI state wholesale.
     */
    suspend fun updateUiState(state: SearchResultUiState) {
        // The evlarex banner impression is tracked only on the transition from absent to
        // present, so re-emitting a state that already shows the banner does not count a second
        // impression. Every path that changes state goes through here, so that rule holds for
        // lambda updates as well.
        val wasEvlarexBannerVisible =
            _uiState.value.content.bannerSection.evlarexBanner != null
        val isEvlarexBannerVisible =
            state.content.bannerSection.evlarexBanner != null
        if (!wasEvlarexBannerVisible && isEvlarexBannerVisible) {
            BoundPageTracker.trackEvlarexBannerImpression(boundType)
        }
        _uiState.emit(state)
    }

    suspend fun showBottomSheet(bottomSheet: SearchDetails) {
        updateUiState { withBottomSheet(bottomSheet) }
    }

    suspend fun updateModel(model: SearchResultDialogModel) {
        updateUiState { withModel(model) }
    }

    suspend fun trackBoundTypeSelected() {
        emitAnalyticsEvent(ClickEvent.ClickAircraftLink(boundType))
    }

    fun getDateRangeLabel(): String? {
        val criteria =
            contextDelegate.bookingState ?: return null
        val outbound =
            criteria.segments.getOrNull(0)?.departureDate
                ?: return null
        val pattern =
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
        val outboundStr =
            DateFormatter.formatDate(outbound, pattern)
        val returnSegment =
            criteria.segments.getOrNull(1)?.departureDate
        // A return date is shown only when the trip type is RETURN and a second segment date
        // exists. Otherwise only the outbound date is returned, and the result is null if there is
        // no booking state or no outbound date.
        val isReturnTrip =
            criteria.tripMetadata.tripType == TripType.RETURN
        val isReturnRange =
            isReturnTrip && returnSegment != null
        if (isReturnRange) {
            val returnStr =
                DateFormatter.formatDate(returnSegment!!, pattern)
            // Produces text in the form "<outbound> - <return>", both formatted with the same
            // localized pattern.
            return "$outboundStr - $returnStr"
        }
        return outboundStr
    }

    fun buildFlightItems(): TorreMexListState {
        val bookingState =
            ApiCaller.getBookingContext().getSelectionState()
        val dateFormat =
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
        // Only segments before the current one that already have a booked fare are listed, ordered
        // by segment index. On segment 2, for example, segments 0 and 1 are shown if both are
        // booked.
        val previousSegments =
            bookingState.selectedJourneys.toList()
                .sortedBy { it.first }
                .filter { (segmentIdx, _) ->
                    segmentIdx < segmentIndex && segmentIdx in bookingState.bookedFares
                }
        val flightItems =
            previousSegments.map { (segmentIdx, segment) ->
                val bookedFare =
                    bookingState.bookedFares[segmentIdx]
                val fareClassMatch =
                    FareFamily.fromCode(
                        bookedFare?.fareClass?.code
                    )
                // The displayed number is one-based: segment index 0 renders as number 1.
                val displayNumber =
                    LocalizedStrings.getLocalizedString("tsp.mobile.common.flightItemNumber")
                        .renderMustache(
                            mapOf("{{number}}" to (segmentIdx + 1).toString())
                        )
                val flightId =
                    segment.flightCardDetails.flightNumber
                val from =
                    segment.flightCardDetails.origin
                val fareDate =
                    formatSegmentDate(segmentIdx, dateFormat)
                val to =
                    segment.flightCardDetails.destination
                val flightTime =
                    segment.flightCardDetails.departureTime
                val terminal =
                    segment.flightCardDetails.terminal
                        .takeIf { it.isNotBlank() }
                // The cabin class from the booked fare takes priority. Otherwise it is resolved
                // from the journey's own segments.
                val classTag =
                    fareClassMatch?.cabinClass
                        ?: resolveCabinClass(segment)
                val brand =
                    fareClassMatch?.fareType
                TorreMexListItemState(
                    flightNumber = displayNumber,
                    flightName = flightId,
                    from = from,
                    date = fareDate,
                    to = to,
                    time = flightTime,
                    terminal = terminal,
                    classTag = classTag,
                    brand = brand
                )
            }
        return TorreMexListState(flights = flightItems)
    }

    fun formatSegmentDate(selectedSegmentIndex: Int, dateFormat: String): String {
        val departures =
            contextDelegate.bookingState?.segments
        val date =
            departures?.getOrNull(selectedSegmentIndex)?.departureDate
        // A missing booking state or an out-of-range segment index yields an empty string instead
        // of failing.
        return if (date != null) {
            DateFormatter.formatDate(date, dateFormat)
        } else {
            ""
        }
    }
}
