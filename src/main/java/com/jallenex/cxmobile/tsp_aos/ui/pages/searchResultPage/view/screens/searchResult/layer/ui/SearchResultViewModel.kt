package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cabin.CabinType
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import app.flight.segment.DeepLinkType
import app.flight.segment.SearchSegmentRoute
import app.search.event.ClickEvent
import app.search.event.NavigationEffect
import app.searchpanel.helper.SearchPanelLayer
import app.searchresult.state.SearchResultMetaState
import app.searchresult.state.SearchResultUiState
import booking.FlightSearchContext
import booking.segments.BookingSegmentProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.FlowTargetProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.data.CalendarFlightLoader
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BoundPageTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchResultViewModel(
    application: Application,
    private val contextDelegate: BookingSegmentProvider,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val totalSegments: Int,
    private val density: Int,
    private val argument: SearchSegmentRoute?,
    private val bookingSharedViewModel: MainViewModel?,
) : AndroidViewModel(application) {

    private val searchFlightRepository = CalendarFlightLoader(getApplication())

    /**
     * A missing argument counts as not the first segment, so the state starts with results already
     * landed.
     */
    private val initialIsStartOfBookingFlow = argument?.isFirstSegment == true
    private val _uiState = MutableStateFlow(
        SearchResultUiState.initialState.copy(
            meta =
                SearchResultMetaState(
                    isInitial = initialIsStartOfBookingFlow,
                    isResultLanded = !initialIsStartOfBookingFlow,
                ),
        ),
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Channels deliver each effect or click event once to a single collector, unlike the replayed
     * state flow.
     */
    private val _eventChannel = Channel<NavigationEffect>()
    val eventFlow = _eventChannel.receiveAsFlow()

    private val _analyticsChannel = Channel<ClickEvent>()
    val analyticsFlow = _analyticsChannel.receiveAsFlow()

    private var lowestPriceByCabin = mapOf<CabinType, Double?>()

    private var journeyList: List<JourneyV2> = emptyList()
    private var searchResults: ResponseModelV2? = null
    private var isInit = false

    private val flowCoordinator = FlowTargetProvider()
    val pageTaggingConfig = BoundPageTracker.createBoundPageData(boundType)
    private var calneDorDetails: FlightSearchContext? = null

    init {
        viewModelScope.launch {
            // The shared booking context is cleared only when entering the first segment of a
            // multi-city or stopover trip, so later segments keep earlier selections.
            if (isMultiCityOrStopover() && segmentIndex == 0) {
                with(ApiCaller.getBookingContext()) {
                    reset()
                }
            }

            searchResults = contextDelegate.getSegment(segmentIndex)
            updateLowestPriceByCabin(searchResults)

            journeyList = searchResults?.targetCabinFlight?.journeyList ?: emptyList()
            calneDorDetails = contextDelegate.getSegmentItem(segmentIndex)
            val isFirstSearch = initialIsStartOfBookingFlow
            val tripType = contextDelegate.bookingState?.tripMetadata?.tripType
            val fareTripType = contextDelegate.fareConfig
            val hasSearchPanelData = searchPanelData != null
            val isReturnSelectable = canSelectReturn(calneDorDetails)

            val currentModifyLayer =
                if (isReturnSelectable) {
                    SearchPanelLayer.SEARCH_RESULT_MODIFY_DATES
                } else {
                    SearchPanelLayer.SEARCH_RESULT
                }

            // Layer index paired with the modify layer: 2 with return selection, 0 without.
            val currentSearchLayer =
                if (isReturnSelectable) {
                    2
                } else {
                    0
                }

            // When return selection is possible the modify-dates layer wins over any trip type;
            // otherwise multi-city and stopover use their own modify layer, with the fare config's
            // trip type consulted only when the booking state carries none.
            val initialSearchLayer =
                if (isReturnSelectable) {
                    currentModifyLayer
                } else {
                    when (tripType) {
                        TripType.MULTI_CITY -> SearchPanelLayer.SEARCH_RESULT_MULTI_CITY_MODIFY
                        TripType.STOPOVER -> SearchPanelLayer.SEARCH_RESULT_MULTI_CITY_MODIFY
                        null -> when (fareTripType) {
                            TripType.MULTI_CITY, TripType.STOPOVER ->
                                SearchPanelLayer.SEARCH_RESULT_MULTI_CITY_MODIFY

                            else -> currentModifyLayer
                        }

                        else -> currentModifyLayer
                    }
                }

            // Fresh data is fetched when departure is selectable or search panel data exists; in
            // that case the cached segment response is withheld so stale results are not shown
            // first.
            val shouldFetchFreshData =
                canSelectDeparture(calneDorDetails) || hasSearchPanelData
            val initialSearchResultRespond = if (shouldFetchFreshData) {
                null
            } else {
                searchResults
            }

            applySearchResults(
                calneDorDetails,
                initialSearchResultRespond,
                currentSearchLayer,
                initialSearchLayer,
                isFirstSearch,
            )
            // Nearest date and stations are derived only from the cached response; with a fresh
            // fetch pending there is nothing yet to select from.
            if (!shouldFetchFreshData) {
                selectNearestDate()
                updateStations()
            }

            // Guards availability checking so it runs at most once per view model; the flag is set
            // before the call.
            if (!isInit) {
                val skipDueDeepLink =
                    argument?.useDeepLinkType == DeepLinkType.NONE
                val condition = skipDueDeepLink || canSelectDeparture(calneDorDetails) || hasSearchPanelData
                if (condition) {
                    isInit = true
                    // The check is told whether this is a repeat search, the inverse of whether
                    // the segment starts the booking flow.
                    checkAvailability(!isFirstSearch)
                }
            }
        }

        // Only multi-city or stopover trips with a shared main view model watch for version
        // changes; this runs in its own coroutine, independent of the setup above.
        if (isMultiCityOrStopover() && bookingSharedViewModel != null) {
            viewModelScope.launch { VersionWatcher(bookingSharedViewModel, this@SearchResultViewModel) }
        }
    }

}
