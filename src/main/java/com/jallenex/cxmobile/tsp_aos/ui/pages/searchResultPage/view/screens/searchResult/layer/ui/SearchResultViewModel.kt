/*
 * Drives the flight search result screen for one segment (bound) of a booking. It keeps the page
 * in a single SearchResultUiState flow and sends one-shot navigation and analytics events through
 * two channels. The init block reads the segment's cached response and calendar context from
 * contextDelegate, builds the first page and may raise a pending dialog. UI actions enter through
 * handleIntent, which runs processIntent in a new coroutine and routes each action to a suspend
 * handler. Date changes go through changeSearchDate, which reloads or reuses results and rebuilds
 * the journeys, cabin prices, header, date bars, cabin tabs and sort/filter state. For multi-city
 * and stopover trips the chosen date is also written to the shared booking context, and
 * bookingSharedViewModel is notified.
 */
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
import app.search.event.ScreenAction
import androidx.lifecycle.ViewModel
import booking.CalendarMerger
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.CalneDorDateShiftSuggestion
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.toDateShiftFromSegments
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchDateBarUpdater
import com.jallenex.cxmobile.tsp_aos.utils.parseLocalDate
import java.time.LocalDate
import calnedor.CalneDorInfo
import app.searchresult.state.SearchDetails
import segment.hasMultipleSegments
import com.jallenex.cxmobile.tsp_aos.ui.components.DateBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultFilterFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultFilterSorter
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SegmentResultLoader
import kotlinx.coroutines.flow.firstOrNull
import app.search.results.SearchAction
import app.search.results.SearchResultState
import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.searchresult.state.SearchResultDialogModel
import app.analytics.TrackingPageBase
import flight.itinerary.TorreMexListItemState
import flight.itinerary.TorreMexListState
import flight.sortfilter.FlightSortAndFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import localization.LocalizedStrings
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.cxmobile.lrp_profile_aos.utils.indexOfFirst as indexOfFirstOrNull
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchSuggestionMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain.SearchLoadingDomain
import app.searchresult.state.SearchResultAction
import app.searchresult.state.SearchResultDialogAction
import app.seatmap.mapping.CabinClassUtils
import app.flight.segment.DialogType
import app.flight.segment.SearchErrorState
import booking.ContextUsageMode
import app.seatmap.mapping.toCabinClass
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchFlightBuilder
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.JourneyDetailsBuilder
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.TrainStationInfoFormatter
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultPageBuilder
import app.promotion.ui.PromotionDetailsContentState
import app.searchresult.state.SearchResultOverlayState


/**
 * Serves the segment at segmentIndex out of totalSegments; boundType decides whether calendar
 * entries are read by departure or return date. density is only passed to the page builder. When
 * argument is null, no deep-link or dialog rules apply. When bookingSharedViewModel is null, no
 * VersionWatcher runs and selectDate sends no version notice.
 */
class SearchResultViewModel(
    application: Application,
    private val contextDelegate: BookingSegmentProvider,
    private val boundType: TravelDirection,
    internal val segmentIndex: Int,
    private val totalSegments: Int,
    private val density: Int,
    private val argument: SearchSegmentRoute?,
    private val bookingSharedViewModel: MainViewModel?,
) : AndroidViewModel(application) {

    /**
     * Shared by changeSearchDate, through SegmentResultLoader, and by reloadSearchResults, which
     * calls loadCalneDor on it directly.
     */
    private val searchFlightRepository = CalendarFlightLoader(getApplication())

    /**
     * True only when an argument is present and marks the first segment. A null argument gives
     * false, so the page starts without the splash and counts as already landed.
     */
    private val initialIsStartOfBookingFlow = argument?.isFirstSegment == true
    /**
     * Seeded from INIT, with only the splash and landed flags set from the flag above. The init
     * coroutine replaces this state once calendar details are available.
     */
    private val _uiState = MutableStateFlow(
        SearchResultUiState.INIT.copy(
            meta =
                SearchResultMetaState(
                    shouldShowSplash = initialIsStartOfBookingFlow,
                    isResultLanded = !initialIsStartOfBookingFlow,
                ),
        ),
    )
    /**
     * Read-only view for the screen. Every write goes through updateUiState, dispatchAction or
     * dispatchActionWithFilter.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so emitEvent suspends until a collector
     * takes the event. Because receiveAsFlow is used, each event reaches only one collector.
     */
    private val _eventChannel = Channel<NavigationEffect>()
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * Works like the navigation channel: emitAnalyticsEvent suspends until the click event is
     * received.
     */
    private val _analyticsChannel = Channel<ClickEvent>()
    val analyticsFlow = _analyticsChannel.receiveAsFlow()

    /**
     * Lowest price per cabin for the current response, filled by updateLowestPriceByCabin.
     * updateSelectedFlight uses it to decide which cabin tabs keep a subtitle. Missing prices are
     * read as 0.0 there.
     */
    private var lowestPriceByCabin = mapOf<CabinType, Double?>()

    /**
     * Journeys behind the current flight cards. Cards point into this list by journeyIndex, so it
     * is replaced whenever the cards are rebuilt by a date change or a sort/filter. This keeps
     * selectFlight and showFlightDetails pointing at the right journey.
     */
    private var journeyList: List<JourneyV2> = emptyList()
    /**
     * Latest response for this segment. The prefetched date path, ensureDefaultCabin, the
     * promotion sheet, sort/filter and restoreSortOrder all read it.
     */
    private var searchResults: ResponseModelV2? = null
    /**
     * Set only inside the init coroutine, once the condition for showing the pending dialogs has
     * been met.
     */
    private var isInit = false

    /**
     * Only consulted by observeUiState, for the back step of this segment.
     */
    private val flowCoordinator = FlowTargetProvider()
    val pageTaggingConfig = BoundPageTracker.createBoundPageData(boundType)
    /**
     * Calendar context for this segment, first read in init. loadCalendarDates and
     * reloadSearchResults replace it. It decides which dates are selectable, the nearest-date
     * suggestion and the evlarex banner.
     */
    private var calneDorDetails: FlightSearchContext? = null

    /**
     * Two independent coroutines start here. The first builds the page from cached data. The
     * second, only for multi-city or stopover with a shared view model, runs VersionWatcher
     * alongside it.
     */
    init {
        viewModelScope.launch {
            // On the first segment of a multi-city or stopover trip, clearSelections is called on
            // the booking context before this segment's data is read.
            if (isMultiCityOrStopover() && segmentIndex == 0) {
                with(ApiCaller.getBookingContext()) {
                    clearSelections()
                }
            }

            // Takes the response already stored for this segment. The lowest-price map is derived
            // from it before any date change happens.
            searchResults = contextDelegate.getSegment(segmentIndex)
            updateLowestPriceByCabin(searchResults)

            journeyList = searchResults?.targetCabinFlight?.journeyList ?: emptyList()
            calneDorDetails = contextDelegate.getSegmentItem(segmentIndex)
            // isFirstSearch later becomes the inverse of showPendingDialogs' checkAvailable. So at
            // the start of the booking flow, no dialog is shown from init.
            val isFirstSearch = initialIsStartOfBookingFlow
            // The booking state's trip type takes priority. The fare config is only consulted in
            // the null branch below.
            val tripType = contextDelegate.getBookingState()?.tripMetadata?.tripType
            val fareTripType = contextDelegate.getFareConfig()
            // getSearchPanelData is non-null only on segment 0, when the search cache yields a
            // date-shift suggestion.
            val hasSearchPanelData = getSearchPanelData() != null
            // Reads noAvailableFlightForAllDates. When it is true, the page opens on the
            // modify-dates layer with page type 2.
            val isReturnSelectable = isReturnDateSet(calneDorDetails)

            // Layer used for single-bound trips, and for multi-city trips when every date is
            // unavailable.
            val currentModifyLayer =
                if (isReturnSelectable) {
                    SearchPanelLayer.SEARCH_RESULT_MODIFY_DATES
                } else {
                    SearchPanelLayer.SEARCH_RESULT
                }

            // Passed to applyCalendarDetails as the page type. observeUiState shows the redirect
            // dialog when the page type is 2, and showPromotionToast only runs when it is 0.
            val currentSearchLayer =
                if (isReturnSelectable) {
                    2
                } else {
                    0
                }

            // Example: tripType RETURN with fare config MULTI_CITY falls to the else branch and
            // uses currentModifyLayer. A null tripType with fare config STOPOVER gives
            // SEARCH_RESULT_MULTI_CITY_MODIFY.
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

            // When the context reports flights on other days, or the search panel has a
            // suggestion, the page is built without results (null). Otherwise the cached response
            // is shown and then reloaded for the selected date.
            val shouldFetchFreshData =
                isDepartureDateSet(calneDorDetails) || hasSearchPanelData
            val initialSearchResultRespond = if (shouldFetchFreshData) {
                null
            } else {
                searchResults
            }

            // Does nothing when calneDorDetails is null. In that case the state stays at its
            // seeded INIT value.
            applyCalendarDetails(
                calneDorDetails,
                initialSearchResultRespond,
                currentSearchLayer,
                initialSearchLayer,
                isFirstSearch,
            )
            // The index read here is the one applyCalendarDetails just emitted. selectNearestDate
            // loads that date, and filterDatesToRange then marks the bars for multi-city trips.
            if (!shouldFetchFreshData) {
                selectNearestDate(_uiState.value.content.selection.selectedDateIndex)
                filterDatesToRange()
            }

            // skipDueDeepLink is false when argument is null. The dialogs are only attempted when
            // there is no deep link, a departure flag is set, or a panel suggestion exists.
            if (!isInit) {
                val skipDueDeepLink =
                    argument?.useDeepLinkType == DeepLinkType.NONE
                val condition = skipDueDeepLink || isDepartureDateSet(calneDorDetails) || hasSearchPanelData
                if (condition) {
                    isInit = true
                    showPendingDialogs(!isFirstSearch)
                }
            }
        }

        // VersionWatcher receives this view model, so it runs for as long as viewModelScope is
        // alive.
        if (isMultiCityOrStopover() && bookingSharedViewModel != null) {
            viewModelScope.launch { VersionWatcher(bookingSharedViewModel, this@SearchResultViewModel).run() }
        }
    }




    /**
     * Pure state helpers. Each one copies a single branch of SearchResultUiState and leaves the
     * rest unchanged.
     */
    companion object {
        /** Show or hide the loading overlay. */
        private fun withFlag(flag: Boolean, state: SearchResultUiState) =
            state.copy(overlay = state.overlay.copy(isLoading = flag))

        private fun withBottomSheet(bottomSheet: SearchDetails, state: SearchResultUiState) =
            state.copy(bottomSheet = bottomSheet)

        private fun withModel(model: SearchResultDialogModel, state: SearchResultUiState) =
            state.copy(dialog = model)

        private fun clearDialog(state: SearchResultUiState) = state.copy(dialog = null)

        /** Closes the bottom sheet and keeps the rest of the page. */
        private fun SearchResultUiState.resetState() = copy(bottomSheet = SearchDetails.NoDetails)

        /** A null label keeps the date text shown. */
        private fun SearchResultUiState.withDates(dateText: String?) =
            copy(content = content.copy(header = content.header.copy(heroHeader = content.header.heroHeader?.copy(
                dateText = dateText ?: content.header.heroHeader.dateText))))

        private fun withSelectedDate(index: Int, state: SearchResultUiState) =
            state.copy(content = state.content.copy(selection = state.content.selection.copy(selectedDateIndex = index)))

        private fun withDateIndex(index: Int, state: SearchResultUiState) = withSelectedDate(index, state)

        /** Marks the page transition as finished. */
        private fun withReloadState(state: SearchResultUiState) =
            state.copy(meta = state.meta.copy(hasTransitionFinished = true))

        private fun SearchResultUiState.withPromotionToastShown() =
            copy(meta = meta.copy(hasShownPromotionToast = true))

        /**
         * Changes the selected offer only when the open bottom sheet is PromotionDetails. Any
         * other sheet returns the state unchanged.
         */
        private fun withSelectedIndex(index: Int, state: SearchResultUiState): SearchResultUiState {
            val promotionDetails = state.bottomSheet as? SearchDetails.PromotionDetails
                ?: return state

            return state.copy(
                bottomSheet = promotionDetails.copy(
                    state = promotionDetails.state.copy(selectedOfferIndex = index)
                )
            )
        }
    }

    /**
     * Compares departDate with the entry's departure date on the departing bound, and with its
     * return date on the returning bound.
     */
    private fun isMatchingBoundDate(
        departDate: String,
        depart: CalneDorInfo
    ): Boolean = when (boundType) {
        TravelDirection.DEPARTING -> depart.departureDate == departDate
        TravelDirection.RETURNING -> depart.returnDate == departDate
    }

    /**
     * The answer picks the path in selectNearestDate and onDateSelected. True reuses the
     * prefetched result, false loads the date afresh.
     */
    fun isDateSelectable(selectedDateIndex: Int): Boolean {
        return CalendarMerger.matchesSelectedIndex(calneDorDetails, selectedDateIndex)
    }

    /**
     * Falls back to the fare config only when the booking state or its trip type is missing. When
     * both are null the result is false.
     */
    fun isMultiCityOrStopover(): Boolean {
        val tripType = contextDelegate.getBookingState()?.tripMetadata?.tripType
            ?: contextDelegate.getFareConfig()
        return tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER
    }

    /**
     * Acts only for multi-city or stopover trips. An index outside the calendars, a missing date
     * or a date that LocalDate.parse rejects leaves everything unchanged.
     */
    fun selectDate(dateIndex: Int) {
        if (isMultiCityOrStopover()) {
            val calendars = calneDorDetails?.calendars ?: return
            // The parse and toString round trip stores the date in ISO-8601 form, whatever spacing
            // the calendar string had.
            calendars.getOrNull(dateIndex)?.departureDate
                ?.let { dateStr -> runCatching { LocalDate.parse(dateStr) }.getOrNull() }
                ?.let { date ->
                    ApiCaller.getBookingContext().setSegmentDate(segmentIndex, date.toString())
                    // Tells the shared view model that this segment's date changed. When no shared
                    // view model exists, only the booking context is updated.
                    bookingSharedViewModel?.sendIntent(LayerEvent.NotifySegmentDateVersion(segmentIndex))
                }
        }
    }

    /**
     * Every action maps to exactly one handler and runs inside the coroutine that handleIntent
     * launched. OnNavigateBack goes to observeUiState, HideBottomSheet to refreshState, and
     * OnFlightCardIndexChanged switches the cabin tab through updateSelectedFlight.
     */
    private suspend fun processIntent(intent: ScreenAction) {
        when (intent) {
            is ScreenAction.OnNavigateBack -> observeUiState()
            is ScreenAction.EditSearchPanel -> sendClickEvent()
            is ScreenAction.OnFlightCardFocused -> selectFlight(intent.selectedFlightCardIndex)
            is ScreenAction.OnFlightCardSelected -> showFlightDetails(intent.selectedFlightCardIndex)
            is ScreenAction.OpenSortAndFilterBottomSheet -> showFlightInfo()
            is ScreenAction.ApplySortAndFilter -> applySortAndFilter(intent.sortAndFilterState)
            is ScreenAction.RedirectToUO -> sendRefreshEvent()
            is ScreenAction.OnDateSelected -> onDateSelected(intent.selectedDateIndex)
            is ScreenAction.OnNearestDateSelected -> selectNearestDate(intent.nearestDateIndex)
            is ScreenAction.OnPageTransitionCompleted -> refreshAvailability()
            is ScreenAction.OnPromotionResultLanded -> showPromotionToast()
            is ScreenAction.StationListUpdated -> showStationFilter(intent.stationList)
            ScreenAction.OpenSelectedFlightsSummaryBottomSheet -> showSelectedSummary()
            is ScreenAction.ShowPromotionDetails -> showSearchResultDetails()
            ScreenAction.ShowEvlarexBottomSheet -> showEvlarexBottomSheet()
            is ScreenAction.OnStationIndexSelected -> selectSegment(intent.index)
            ScreenAction.OnAircraftInfoLinkClicked -> trackBoundTypeSelected()
            is ScreenAction.HideBottomSheet -> refreshState()
            is ScreenAction.OnFlightCardIndexChanged -> updateSelectedFlight(intent.index)
            ScreenAction.DialogDismiss -> dismissDialog()
            is ScreenAction.ExecuteAction -> onDialogAction(intent.action)
            ScreenAction.BackReload -> reloadSearchResults()
        }
    }

    /**
     * Only segment 0 reads the search cache; every other segment gets null. A non-null result
     * forces fresh data in init and is preferred by showNoFlightPopup.
     */
    fun getSearchPanelData(): CalneDorDateShiftSuggestion? {
        return if (segmentIndex != 0) null
        else {
            ApiCaller.getBookingContext().searchCache.contexts
                .toDateShiftFromSegments()
        }
    }

    /**
     * Applies only to multi-city and stopover trips. The range runs from the first to the last
     * date bar; if either end fails to parse, or there are no bars, the state is unchanged. The
     * update runs in its own coroutine, so the call returns before the marks are applied.
     */
    fun filterDatesToRange() {
        if (!isMultiCityOrStopover()) return

        viewModelScope.launch {
            updateUiState { state ->
                val dateBars = state.content.results.dateBarStateList
                if (!dateBars.isEmpty()) {
                    val start = dateBars.firstOrNull()?.date?.let { dateStr ->
                        dateStr.parseLocalDate()
                    }
                    val end = dateBars.lastOrNull()?.date?.let { dateStr ->
                        dateStr.parseLocalDate()
                    }
                    if (start != null && end != null) {
                        // The selected dates of all segments are passed as a map from segment
                        // index to parsed date. Entries whose date does not parse are dropped
                        // first.
                        val markedDateBars = SearchDateBarUpdater.markDateBars(
                            segmentIndex,
                            dateBars,
                            ApiCaller.getBookingContext().selectedDates.mapNotNull { (index, date) -> date.parseLocalDate()?.let { index to it } }.toMap(),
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

    /**
     * Null when the booking has more than one segment, so the loader receives no bound. Otherwise
     * it returns this view model's bound.
     */
    fun getVisibleBoundType(): TravelDirection? {
        val bookingState = contextDelegate.getBookingState()
        return if (bookingState != null && bookingState.hasMultipleSegments()) null
        else boundType
    }

    // View model of the search result page. Changing the selected search date reloads the
    // results and rebuilds the UI state from them.

    // UI state of the search result page.


    suspend fun changeSearchDate(
        selectedDateIndex: Int,
        dateListState: List<DateBarState>?,
        usePrefetchedDateShiftResult: Boolean,
        isDuringBookingSession: Boolean,
    ): Boolean {
        // changeSearchDate returns false only when no response exists for the date. It returns
        // true even when the results state cannot be built, and by then searchResults, journeyList
        // and prices are already replaced. Callers commit the date (selectDate, default cabin)
        // only on true.
        val segmentResultLoader = SegmentResultLoader(
            repository = searchFlightRepository,
            calneDorDetails = calneDorDetails,
            boundType = getVisibleBoundType(),
            segmentIndex = segmentIndex,
        )
        // The prefetched path hands the current searchResults to the loader. The fresh path lets
        // the loader fetch the date within the booking session.
        val response =
            if (usePrefetchedDateShiftResult) {
                segmentResultLoader.applyPrefetchedResult(selectedDateIndex, searchResults)
            } else {
                segmentResultLoader.loadSegmentResult(selectedDateIndex, isDuringBookingSession)
            }
        if (response == null) {
            // No result for the selected date: report the date change and stop.
            dispatchActionWithFilter(
                SearchAction.DateChanged(SearchResultState.Builder(1), selectedDateIndex),
            )
            return false
        }
        // After a successful response, the calendar suggestion for that index is cleared. The
        // prefetched path only clears it when it matches.
        if (usePrefetchedDateShiftResult) {
            CalendarMerger.clearIfMatches(calneDorDetails, selectedDateIndex)
        } else {
            CalendarMerger.clearSuggestion(calneDorDetails, selectedDateIndex)
        }
        searchResults = response
        journeyList = response.targetCabinFlight?.journeyList ?: emptyList()
        updateLowestPriceByCabin(response)

        // An explicit date list from the caller wins. Without one, only the prefetched path
        // rebuilds the days from the calendar; otherwise null keeps the current bars further down.
        val calendarDays =
            dateListState
                ?: (if (usePrefetchedDateShiftResult) {
                    calneDorDetails?.let {
                        SearchResultUiMapper.buildCalendarDays(it, boundType, segmentIndex)
                    }
                } else {
                    null
                })
        // The current sort choice carries over to the new date; it is 0 when there is no state. On
        // a StateFlow, firstOrNull returns the current value at once.
        val sortedList = _uiState.firstOrNull()?.content?.sortAndFilter?.sortSelectIndex ?: 0
        val filteredAndSortedState =
            SearchResultFilterFactory().buildResultsState(response, sortedList)
                ?: return true

        updateFromState(filteredAndSortedState)

        val updatedUiState = _uiState.firstOrNull() ?: return true

        // Holds both the cabin tabs and their original subtitles. updateSelectedFlight needs the
        // originals to restore subtitles when tabs change.
        val velreLix = SearchResultUiMapper.buildVelreLix(response, boundType)
        val segment = contextDelegate.getBookingState()?.segments?.getOrNull(segmentIndex)
        // True only when the calendar entry at the selected index has showEvlarexBanner set. A
        // missing entry gives false.
        val showEvlarex =
            calneDorDetails?.calendars?.getOrNull(selectedDateIndex)?.showEvlarexBanner == true
        val routeNames =
            SearchResultUiMapper.resolveRouteNames(
                segment?.originCityName.orEmpty(),
                segment?.destinationCityName.orEmpty(),
                response,
                showEvlarexBanner = showEvlarex,
            )

        // Rebuilds the header route, date label and banners. The date label falls back to the
        // shown text when getDateRangeLabel returns null. isFiltered follows whether the response
        // carries a promotion.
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
                                    selectedDateIndex = selectedDateIndex,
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

        // The sorter runs a second time on the state that was just emitted. Its state, action and
        // sorted journeys replace the current ones, so the card order and journeyList stay aligned
        // for index lookups.
        val latestState = _uiState.firstOrNull() ?: updatedUiState
        val (filterAndSortedState, filterAction, sortedJourneyList) =
            searchResults?.let {
                SearchResultFilterSorter(latestState, segmentIndex, it).applySortAndFilter(filteredAndSortedState)
            } ?: Triple(null, null, null)
        filterAndSortedState?.let { updateFromState(it) }
        filterAction?.let { dispatchActionWithFilter(SearchAction.DateChanged(it, selectedDateIndex)) }
        sortedJourneyList?.let { journeyList = it }
        return true
    }




    // Primary UI state for the search result screen

    // Events emitted when navigation actions occur

    // Events emitted for analytics tracking


    /**
     * Emit an analytics event to be consumed by observers.
     */
    suspend fun emitAnalyticsEvent(event: ClickEvent) {
        _analyticsChannel.send(event)
    }

    /**
     * Reads hasAvailableFlightExceptSelectedDay; a null context gives false. In init it forces
     * fresh data, and in showPendingDialogs it leads to the no-flight popup.
     */
    fun isDepartureDateSet(calneDorDetails: FlightSearchContext?): Boolean {
        return calneDorDetails?.hasAvailableFlightExceptSelectedDay ?: false
    }

    /**
     * Reads noAvailableFlightForAllDates; a null context gives false. It picks the modify-dates
     * layer and page type 2 in init, and the no-available-flight dialog in showPendingDialogs.
     */
    fun isReturnDateSet(calneDorDetails: FlightSearchContext?): Boolean {
        return calneDorDetails?.noAvailableFlightForAllDates ?: false
    }

    suspend fun emitEvent(event: NavigationEffect) {
        _eventChannel.send(event)
    }

    /**
     * Only the bottom sheet is reset; dialog, overlay and content are kept.
     */
    suspend fun resetUiState() {
        updateUiState { it.resetState() }
    }

    /**
     * Each call starts its own coroutine. Two quick intents can therefore run interleaved wherever
     * their handlers suspend.
     */
    fun handleIntent(intent: ScreenAction) {
        viewModelScope.launch {
            processIntent(intent)
        }
    }

    /**
     * Applies the transform to the current value and sends the result through the full-state
     * overload, so the banner impression rule applies here too.
     */
    suspend fun updateUiState(transform: (SearchResultUiState) -> SearchResultUiState) {
        updateUiState(transform(_uiState.value))
    }

    /**
     * The booking context is updated first, because getDateRangeLabel reads the dates back from
     * the booking state.
     */
    suspend fun updateDates(
        departureDate: String?,
        returnDate: String?,
    ) {
        ApiCaller.getBookingContext().updateTravelDates(departureDate, returnDate)
        updateUiState { it.withDates(getDateRangeLabel()) }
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

    /**
     * Takes the first fare segment whose cabin code FareClass recognises. Without one it falls
     * back to the booking's cabin class, then to ECONOMY.
     */
    fun resolveCabinClass(journey: JourneyV2): FareClass {
        return journey.segmentsFare.firstNotNullOfOrNull { segment ->
            FareClass.fromClassType(segment.cabinType.cabinTypeCode)
        } ?: contextDelegate.getBookingState()
            ?.cabinClass
            ?: FareClass.ECONOMY
    }

    /**
     * Works like dispatchAction, but a DateChanged action also records its index in meta as
     * selectedDateIndexForRetry. Example: DateChanged at index 4 leaves selectedDateIndexForRetry
     * at 4, while other actions keep the stored value.
     */
    suspend fun dispatchActionWithFilter(action: SearchAction) {
        _uiState.first()?.let { current ->
            val updated = action.reduce(current)
            val final = if (action is SearchAction.DateChanged) {
                updated.copy(meta = updated.meta.copy(selectedDateIndexForRetry = action.selectedIndex))
            } else {
                updated
            }
            _uiState.emit(final)
        }
    }

    suspend fun updateFromState(state: FlightSortAndFilterState) {
        updateUiState { it.copy(content = it.content.copy(sortAndFilter = state)) }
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
            _uiState.value.content.header.evlarexBanner != null
        val isEvlarexBannerVisible =
            state.content.header.evlarexBanner != null
        if (!wasEvlarexBannerVisible && isEvlarexBannerVisible) {
            BoundPageTracker.trackEvlarexBannerImpression(boundType)
        }
        _uiState.emit(state)
    }

    suspend fun showBottomSheet(bottomSheet: SearchDetails) {
        updateUiState { withBottomSheet(bottomSheet, it) }
    }

    suspend fun updateModel(model: SearchResultDialogModel) {
        updateUiState { withModel(model, it) }
    }

    /**
     * Sent when the aircraft info link is tapped, tagged with this view model's bound.
     */
    suspend fun trackBoundTypeSelected() {
        emitAnalyticsEvent(ClickEvent.ClickAircraftLink(boundType))
    }

    /**
     * Returns null when there is no booking state or no first segment date. For a RETURN trip with
     * a second segment date, both dates are formatted with the same localized pattern and joined
     * as "outbound - return". Any other trip type shows only the first date.
     */
    fun getDateRangeLabel(): String? {
        val criteria =
            contextDelegate.getBookingState() ?: return null
        val outbound =
            criteria.segments.getOrNull(0)?.departureDate
                ?: return null
        val pattern =
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
        val outboundStr =
            DateFormatter.formatDate(outbound, pattern)
        val returnSegment =
            criteria.segments.getOrNull(1)?.departureDate
        val isReturnTrip =
            criteria.tripMetadata.tripType == TripType.RETURN
        val isReturnRange =
            isReturnTrip && returnSegment != null
        if (isReturnRange) {
            val returnStr =
                DateFormatter.formatDate(returnSegment!!, pattern)
            return "$outboundStr - $returnStr"
        }
        return outboundStr
    }

    /**
     * Lists the flights chosen on earlier segments, for the summary sheet. Only indexes below the
     * current segment that also have a selected fare are kept, in index order. Example: at segment
     * 2, with journeys chosen on 0, 1 and 2 and fares on 0 and 2, only segment 0 appears.
     */
    fun buildFlightItems(): TorreMexListState {
        val bookingState =
            ApiCaller.getBookingContext().getSelectionState()
        val dateFormat =
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
        val previousSegments =
            bookingState.selectedJourneyBySegmentIndex.toList()
                .sortedBy { it.first }
                .filter { (segmentIdx, _) ->
                    segmentIdx < segmentIndex && segmentIdx in bookingState.selectedFareBySegmentIndex
                }
        val flightItems =
            previousSegments.map { (segmentIdx, segment) ->
                val bookedFare =
                    bookingState.selectedFareBySegmentIndex[segmentIdx]
                // When the fare code maps to no FareClass2, the cabin comes from resolveCabinClass
                // and fareType stays null.
                val fareClassMatch =
                    FareClass2.fromCode(
                        bookedFare?.fareClass?.code
                    )
                // The label uses a one-based number: segment index 0 renders {{number}} as "1".
                val displayNumber =
                    LocalizedStrings.getLocalizedString("tsp.mobile.common.flightItemNumber")
                        .renderMustache(
                            mapOf("{{number}}" to (segmentIdx + 1).toString())
                        )
                val flightId =
                    segment.flightCardDetails.flightNumberListText.orEmpty()
                val from =
                    segment.flightCardDetails.originCode
                val fareDate =
                    formatSegmentDate(segmentIdx, dateFormat)
                val to =
                    segment.flightCardDetails.destinationCode
                val flightTime =
                    segment.flightCardDetails.departureTime
                val classTag =
                    fareClassMatch?.cabinClass
                        ?: resolveCabinClass(segment)
                val brand =
                    fareClassMatch?.fareType
                TorreMexListItemState(
                    flightLabel = displayNumber,
                    originCode = from,
                    destinationCode = to,
                    dateText = fareDate,
                    departureTime = flightTime,
                    arrivalTime = segment.flightCardDetails.arrivalTime,
                    arrivalDayDiff = segment.flightCardDetails.arrivalTimeDayDiff,
                    cabinClass = classTag,
                    fareType = brand
                )
            }
        return TorreMexListState(items = flightItems)
    }

    /**
     * Formats the departure date of the given segment with the given pattern. It returns an empty
     * string when the booking state, the segment or its date is missing.
     */
    fun formatSegmentDate(selectedSegmentIndex: Int, dateFormat: String): String {
        val departures =
            contextDelegate.getBookingState()?.segments
        val date =
            departures?.getOrNull(selectedSegmentIndex)?.departureDate
        return if (date != null) {
            DateFormatter.formatDate(date, dateFormat)
        } else {
            ""
        }
    }





    /**
     * Resolves the suggested dates against the current first and second segment dates. No dialog
     * appears when no departure date results. A promotion code changes the pop-up text. The
     * primary action's last flag becomes loadCalendarDates' usePrefetchedResult.
     */
    suspend fun showDateShiftSuggestion(suggestion: CalneDorDateShiftSuggestion) {
        val criteria = contextDelegate.getBookingState() ?: return
        val pair = suggestion.resolveDates(
            criteria.segments.getOrNull(0)?.departureDate,
            criteria.segments.getOrNull(1)?.departureDate
        )
        val departDate = pair.first?.toString() ?: return
        val returnDate = pair.second?.toString()
        val text = SearchSuggestionMapper().buildSuggestionPopUp(suggestion, !criteria.promotionCode.isNullOrEmpty())
        // Results can be refreshed in place only when a calendar id and earlier results are present.
        val canRefresh = !calneDorDetails?.traceId.isNullOrBlank() && searchResults != null
        updateModel(
            SearchResultDialogModel(
                text.title,
                text.content,
                SearchResultDialogAction(
                    text.primaryButton,
                    SearchResultAction.ConfirmDateShift(departDate, returnDate, canRefresh)
                ),
                SearchResultDialogAction(text.secondaryButton, SearchResultAction.StartNewSearch)
            )
        )
    }

    /**
     * Reloads the calendar while the loading overlay is on. An error dispatches DateChanged with
     * BACK_RELOAD_ERROR at the current index, and the success check still runs afterwards. On
     * success, the context for this bound is fetched again and the previously selected date is
     * loaded through selectNearestDate.
     */
    suspend fun reloadSearchResults() {
        setLoading(true)
        try {
            val result = searchFlightRepository.loadCalneDor(false)
            result.error?.let {
                dispatchActionWithFilter(
                    SearchAction.DateChanged(
                        SearchResultState.Builder(SearchResultUiState.BACK_RELOAD_ERROR),
                        _uiState.value.content.selection.selectedDateIndex
                    )
                )
            }
            if (result.isSuccess) {
                result.rawValue?.let {
                    val selectedIndex = _uiState.value.content.selection.selectedDateIndex
                    // Remembers the selected date by value before the context is swapped, because
                    // indexes in the new calendar may shift.
                    val selectedDate = when (boundType) {
                        TravelDirection.DEPARTING ->
                            calneDorDetails?.calendars?.getOrNull(selectedIndex)?.departureDate
                        TravelDirection.RETURNING ->
                            calneDorDetails?.calendars?.getOrNull(selectedIndex)?.returnDate
                    } ?: ""
                    calneDorDetails = when (boundType) {
                        TravelDirection.DEPARTING -> contextDelegate.getOutboundSegment()
                        TravelDirection.RETURNING -> contextDelegate.getInboundSegment()
                    }
                    // Keep the previously selected date if the new calendar still has it.
                    val targetIndex = calneDorDetails?.calendars?.indexOfFirstOrNull { info ->
                        selectedDate == when (boundType) {
                            TravelDirection.DEPARTING -> info.departureDate
                            TravelDirection.RETURNING -> info.returnDate
                        }
                    } ?: calneDorDetails?.initialIndex ?: 0
                    val dateBars = calneDorDetails?.let {
                        SearchResultUiMapper.buildCalendarDays(it, boundType, segmentIndex)
                    }
                    selectNearestDate(targetIndex)
                }
            }
        } finally {
            setLoading(false)
        }
    }

    /**
     * Shown from showPendingDialogs when the argument asks for a member promotion. Its actions
     * lead to the sign-in page or a new search.
     */
    suspend fun showPromotionLogin() {
        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchResultPage.promotion.login.title"
                ),
                bodyText = LocalizedStrings.getLocalizedString(
                    "tsp.mobile.searchResultPage.promotion.login.content"
                ),
                primaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.searchResultPage.promotion.login.btn"
                    ),
                    type = SearchResultAction.SignIn
                ),
                secondaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString(
                        "tsp.mobile.searchResultPage.promotion.start.newSearch"
                    ),
                    type = SearchResultAction.StartNewSearch
                ),
                false
            )
        )
    }

    /**
     * Back handling. On page type 2 the redirect dialog opens and the screen stays. Otherwise the
     * segment is re-selected when extras exist, and the back event carries the page type and
     * FlowTargetProvider's step for this segment.
     */
    suspend fun observeUiState() {
        val pageType = _uiState.first()?.content?.results?.pageType
        if (pageType == 2) {
            showRedirectToBookTripDialog()
            return
        }
        if (contextDelegate.getSegmentExtras(segmentIndex) != null) {
            contextDelegate.selectSegment(segmentIndex)
        }
        val pageState = _uiState.first()?.content?.results?.pageType
        val segmentState = flowCoordinator.getSegmentState(segmentIndex)
        emitEvent(
            NavigationEffect.OnUserBackEvent(
                pageType = pageState,
                backStep = segmentState
            )
        )
    }



    /**
     * Continue sends SelectFlight(selectedIndex). onDialogAction turns it into
     * OnFlightCardSelected, which processIntent routes to showFlightDetails. Back dismisses.
     */
    suspend fun showUnselectPromotionDialog(selectedIndex: Int) {
        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.unselect.title"),
                bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.unselect.content"),
                primaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.common.continues"),
                    type = SearchResultAction.SelectFlight(selectedIndex),
                ),
                secondaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.promotion.back.to.selection"),
                    type = SearchResultAction.Dismiss,
                ),
                false,
            ),
        )
    }

    /**
     * Switches the cards to the cabin of the tab at index and recomputes the tab subtitles. The
     * selected tab has none. Tabs ranked below the selected cabin have none. Higher ranked tabs
     * keep their original subtitle only when their lowest price is above the selected one.
     * Example: selected rank 2 at 500; rank 1 gets none, rank 3 at 800 keeps its subtitle, rank 3
     * at 400 gets none.
     */
    suspend fun updateSelectedFlight(index: Int) {
        val currentState = _uiState.first() ?: return
        val velreLix = currentState.content.selection.velreLix
        val selectedCabin = velreLix.tabs.getOrNull(index)?.cabinType
        val newFlights = currentState.content.results.groupedFlightCardList?.get(selectedCabin) ?: emptyList()
        val originalSubtitles = currentState.content.selection.originalCabinTabSubtitles

        // update subtitle
        val selectedRank = if (selectedCabin != null) CabinClassUtils.getCabinClassRank(selectedCabin) else Int.MAX_VALUE
        val selectedPrice = selectedCabin?.let { lowestPriceByCabin[it] } ?: 0.0

        val updatedTabs = velreLix.tabs.mapIndexed { tabIndex, tab ->
            val isSelected = tabIndex == index
            val subtitle = if (isSelected) {
                null
            } else {
                if (CabinClassUtils.getCabinClassRank(tab.cabinType) < selectedRank) {
                    null
                } else {
                    val tabPrice = lowestPriceByCabin[tab.cabinType] ?: 0.0
                    if (tabPrice > selectedPrice) originalSubtitles[tab.cabinType] else null
                }
            }
            tab.copy(isSelected = isSelected, subtitle = subtitle)
        }

        val updatedState = currentState.copy(
            content = currentState.content.copy(
                results = currentState.content.results.copy(
                    flightCardStateList = newFlights,
                    numOfResultsText = SearchResultUiMapper.formatResultCount(newFlights.size),
                ),
                selection = currentState.content.selection.copy(velreLix = velreLix.copy(tabs = updatedTabs)),
            ),
        )
        updateUiState(updatedState)
    }

    /**
     * Used when backing out of page type 2. It offers a new search or staying on the page.
     */
    suspend fun showRedirectToBookTripDialog() {
        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.title"),
                bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.content"),
                primaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.primaryButton"),
                    type = SearchResultAction.StartNewSearch,
                ),
                secondaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.secondaryButton"),
                    type = SearchResultAction.Dismiss,
                ),
            ),
        )
    }

    /**
     * Shows at most one dialog, the first match in this order: other fares, no flights on any
     * date, panel suggestion, other-day flights, promotion sign-in. Example: with HAS_OTHER_FARE
     * and noAvailableFlightForAllDates both true, only the other-fares dialog appears. When
     * checkAvailable is false, nothing is shown.
     */
    suspend fun showPendingDialogs(checkAvailable: Boolean) {
        when {
            !checkAvailable -> return
            argument?.dialogType == DialogType.HAS_OTHER_FARE -> {
                emitEvent(NavigationEffect.ShowViewAnotherFlightsDialog)
                return
            }
            isReturnDateSet(calneDorDetails) -> {
                emitEvent(NavigationEffect.ShowNoAvailableFlightDialog)
                return
            }
            getSearchPanelData() != null -> {
                showNoFlightPopup()
                return
            }
            isDepartureDateSet(calneDorDetails) -> {
                showNoFlightPopup()
                return
            }
            argument?.dialogType == DialogType.PROMOTION_NEED_MEMBER -> {
                showPromotionLogin()
                return
            }
        }
    }

    /**
     * Dispatches, at the current date index, the same DateChanged action that changeSearchDate
     * sends when a date has no response.
     */
    suspend fun onFlightCountChanged() {
        val index = _uiState.value.content.selection.selectedDateIndex
        dispatchActionWithFilter(SearchAction.DateChanged(SearchResultState.Builder(1), index))
    }

    // This file shows part of the SearchResultViewModel class: the flow that loads calendar dates
    // for a segment. The rest of the class declares these members, which this part uses:
    // suspend fun setLoading(isLoading: Boolean)
    // suspend fun onFlightCountChanged()
    // suspend fun updateDates(departureDate: String, returnDate: String)
    // fun selectDate(dateIndex: Int)
    // suspend fun emitEvent(event: NavigationEffect)
    // suspend fun selectNearestDate(selectedIndex: Int, dates: List<CalneDorInfo>?, isAsync: Boolean, isReturnReinitiated: Boolean): Boolean
    // suspend fun ensureDefaultCabin()






    suspend fun loadCalendarDates(
        departureDate: String,
        returnDate: String,
        usePrefetchedResult: Boolean,
    ) {
        // Two paths, both under the loading overlay, which finally clears on every return. A fresh
        // search queries segment 0 on the departing bound with no trace id, re-reads this
        // segment's context and restarts the booking session. The prefetched path reuses the
        // current calendar. Either path needs an exact departure date match in the calendar, or it
        // stops via onFlightCountChanged.
        setLoading(true)
        try {
            if (!usePrefetchedResult) {
                val result =
                    SearchLoadingDomain().searchFlights(
                        getApplication<Application>(),
                        departureDate = departureDate,
                        returnDate = returnDate,
                        boundType = TravelDirection.DEPARTING,
                        segmentIndex = 0,
                        traceIdPolicy = ContextUsageMode.FORCE_NULL_IN_REQUEST,
                    )
                val resultObject = result.valueOrNull
                val response = resultObject?.data
                // A missing response, or one with no flight on any date, stops before
                // calneDorDetails is replaced.
                if (response == null || response.noAvailableFlightForAllDates) {
                    onFlightCountChanged()
                    return
                }
                val details = contextDelegate.getSegmentItem(segmentIndex)
                calneDorDetails = details
                val selectedIndex =
                    details
                        ?.calendars
                        ?.indexOfFirst { it.departureDate == departureDate }
                        ?.takeIf { it >= 0 }
                        ?: run {
                            onFlightCountChanged()
                            return
                        }
                val calendarDates =
                    calneDorDetails?.let {
                        SearchResultUiMapper.buildCalendarDays(
                            calneDorDetails = it,
                            boundType = boundType,
                            segmentIndex = segmentIndex,
                        )
                    }
                // On false, changeSearchDate has already dispatched its own DateChanged, so this
                // path returns without calling onFlightCountChanged.
                if (!changeSearchDate(
                        selectedDateIndex = selectedIndex,
                        dateListState = calendarDates,
                        usePrefetchedDateShiftResult = false,
                        isDuringBookingSession = true
                    )
                ) {
                    return
                }
                // Order matters: dates go into the booking context before the session restart
                // event and before the segment date is written for multi-city trips.
                updateDates(departureDate, returnDate)
                emitEvent(NavigationEffect.RestartBookingSession)
                selectDate(selectedIndex)
                ensureDefaultCabin()
            } else {
                // Reuse existing dates found earlier
                val index =
                    calneDorDetails
                        ?.calendars
                        ?.indexOfFirst { it.departureDate == departureDate }
                        ?.takeIf { it >= 0 }
                        ?: run {
                            onFlightCountChanged()
                            return
                        }
                if (!changeSearchDate(index, null, usePrefetchedDateShiftResult = true, isDuringBookingSession = true)) {
                    onFlightCountChanged()
                    return
                }
                updateDates(departureDate, returnDate)
                selectDate(index)
                ensureDefaultCabin()
            }
        } finally {
            setLoading(false)
        }
    }






    // Prefers the search panel's suggestion; otherwise offers the nearest date from the air calendar.
    suspend fun showNoFlightPopup() {
        // The nearest index is the suggested shift index or, failing that, the initial index. Its
        // entry supplies the date, currency and price placeholders, and the dialog's primary
        // action later loads that index through selectNearestDate.
        val suggestion = getSearchPanelData()
        if (suggestion != null) {
            showDateShiftSuggestion(suggestion)
            return
        }
        val search = calneDorDetails ?: return
        val nearestIndex = search.suggestedDateShiftIndex ?: search.initialIndex
        val nearestFlight = search.calendars.getOrNull(nearestIndex)
        // The three keys are destructured from a list in order: message, title, button. A
        // promotion code switches all three to the promotion wording.
        val (messageTemplateRes, titleRes, primaryButtonRes) = if (!contextDelegate.getBookingState()?.promotionCode.isNullOrEmpty()) {
            listOf(
                "tsp.mobile.searchResultPage.promotion.otherDate.content",
                "tsp.mobile.searchResultPage.promotion.otherDate.title",
                "tsp.mobile.searchResultPage.promotion.otherDate.btn"
            )
        } else {
            listOf(
                "tsp.mobile.searchResultPage.searchFlightAvailability.noTodayFlightPopUpMessage",
                "tsp.mobile.searchResultPage.searchFlightAvailability.noTodayFlightPopUpTitle",
                "tsp.mobile.common.continues"
            )
        }

        // The returning bound quotes the entry's return date; every other bound quotes its
        // departure date.
        val nearestDate = if (boundType == TravelDirection.RETURNING) {
            nearestFlight?.returnDate
        } else {
            nearestFlight?.departureDate
        }

        // The {{date}}, {{currency}} and {{price}} placeholders are replaced with plain string
        // replacement. A missing currency or price becomes an empty string.
        val messageTemplate = LocalizedStrings.getLocalizedString(messageTemplateRes)
            .replace(
                "{{date}}",
                DateFormatter.formatDateString(
                    nearestDate.orEmpty(),
                    LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")
                )
            )
            .replace("{{currency}}", nearestFlight?.displayPrice?.currencyCode.orEmpty())
            .replace("{{price}}", nearestFlight?.displayPrice?.value.orEmpty())

        updateModel(
            SearchResultDialogModel(
                title = LocalizedStrings.getLocalizedString(titleRes),
                bodyText = messageTemplate,
                primaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString(primaryButtonRes),
                    type = SearchResultAction.SearchNearestDate(nearestIndex)
                ),
                secondaryAction = SearchResultDialogAction(
                    label = LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.searchFlightAvailability.startANewSearch"),
                    type = SearchResultAction.StartNewSearch
                )
            )
        )
    }

    suspend fun setLoading(isLoading: Boolean) {
        updateUiState { withFlag(isLoading, it) }
    }

    // Every dialog action closes the dialog before it is handled.
    suspend fun onDialogAction(action: SearchResultAction) {
        // The dialog is cleared before any navigation, so the next dialog from a chained action is
        // not removed afterwards.
        dismissDialog()
        // Actions sent through handleIntent run later in a new coroutine, not inline.
        // ConfirmDateShift runs loadCalendarDates here, with a null return date passed as an empty
        // string.
        when (action) {
            SearchResultAction.Dismiss, SearchResultAction.NoOp -> Unit
            SearchResultAction.StartNewSearch -> {
                // A dialog raised for a member-only promotion sends the user to the booking page
                // with the sign-in-required error text. Any other dialog sends them there without
                // it.
                if (argument?.dialogType != DialogType.PROMOTION_NEED_MEMBER) {
                    emitEvent(NavigationEffect.JumpToBookTripPage)
                } else {
                    emitEvent(
                        NavigationEffect.JumpToBookTripPageWithError(
                            LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.businessError.promotionSignInRequired")
                        )
                    )
                }
            }
            is SearchResultAction.SearchNearestDate -> handleIntent(ScreenAction.OnNearestDateSelected(action.index))
            is SearchResultAction.ConfirmDateShift -> loadCalendarDates(
                action.departureDate,
                action.returnDate.orEmpty(),
                action.usePrefetchedResult
            )
            is SearchResultAction.SelectFlight -> handleIntent(ScreenAction.OnFlightCardSelected(action.index))
            SearchResultAction.NavigateBack -> handleIntent(ScreenAction.OnNavigateBack)
            SearchResultAction.OpenSearchPanel -> handleIntent(ScreenAction.EditSearchPanel)
            SearchResultAction.SignIn -> emitEvent(NavigationEffect.JumpToSignInPage)
        }
    }

    /**
     * Each entry whose cabin code maps through FareClass to a cabin class is kept with its value,
     * and the rest are dropped. If two entries map to the same cabin, toMap keeps the later one. A
     * null response or list gives an empty map.
     */
    fun updateLowestPriceByCabin(searchResult: ResponseModelV2?) {
        lowestPriceByCabin = searchResult?.lowestPriceByCabin
            ?.mapNotNull { tab ->
                FareClass.fromClassType(tab.cabinClass)
                    ?.toCabinClass()
                    ?.let { it to tab.value }
            }
            ?.toMap()
            ?: emptyMap()
    }

    suspend fun dismissDialog() {
        updateUiState { clearDialog(it) }
    }

    suspend fun sendClickEvent() {
        emitAnalyticsEvent(ClickEvent.ClickModifyFlight(boundType))
    }






    /**
     * In promotion mode, only a card whose price explicitly lacks a promotion opens the unselect
     * dialog; a missing card or price goes on. The click analytics are sent before the journey is
     * resolved. When the builder returns null, no navigation follows. Otherwise the flight data is
     * sent before the navigation event.
     */
    suspend fun selectFlight(selectedIndex: Int) {
        val state = _uiState.first() ?: return

        // In promotion mode, a flight priced without promotion opens the unselect-promotion dialog instead
        if (state.content.results.isPromotionMode) {
            val flight = state.content.results.flightCardStateList.getOrNull(selectedIndex)
            val isPromotion = flight?.journeyPrice?.hasPromotion
            if (isPromotion == false) {
                showUnselectPromotionDialog(selectedIndex)
                return
            }
        }

        val flightState = state.content.results.flightCardStateList.getOrNull(selectedIndex)
        emitAnalyticsEvent(
            ClickEvent.ClickFlightSelected(
                boundType = boundType,
                isValteTix = flightState?.isDiffCabin == true,
            ),
        )

        // Index -1 makes getOrNull return null when there is no card at the position.
        val selectedJourney = journeyList.getOrNull(flightState?.journeyIndex ?: -1)

        val allTabs = state.content.selection.velreLix.tabs
        val selectedCabinTabType = allTabs.firstOrNull { it.isSelected }?.cabinType
        val cabinClass = contextDelegate.getBookingState()?.cabinClass ?: FareClass.ECONOMY

        val flightSearchData = SearchFlightBuilder(
            segmentIndex,
            calneDorDetails,
        ).buildFlightSearchForJourney(
            selectedJourney = selectedJourney,
            dateBarIndex = state.content.selection.selectedDateIndex,
            selectedCabinClass = with(SearchFlightBuilder) {
                // mapCabinClass is an extension declared in SearchFlightBuilder's companion,
                // reached through with(SearchFlightBuilder). It combines the selected tab's cabin
                // with the booking cabin class.
                selectedCabinTabType.mapCabinClass(cabinClass)
            },
        ) ?: return

        emitEvent(NavigationEffect.SetSearchFlightData(flightSearchData, false))
        emitEvent(NavigationEffect.NavigateToMelmeLio(segmentIndex, totalSegments))
    }

    /**
     * Runs for HideBottomSheet and only closes the sheet.
     */
    suspend fun refreshState() {
        resetUiState()
    }

    /**
     * The index is set before loading starts, so the date bar moves at once. Unlike
     * onDateSelected, there is no same-index check and no click analytics, and ensureDefaultCabin
     * runs after a successful change.
     */
    suspend fun selectNearestDate(nearestDateIndex: Int) {
        updateUiState {
            withDateIndex(nearestDateIndex, it)
        }
        setLoading(true)
        try {
            if (changeSearchDate(
                    nearestDateIndex,
                    null,
                    usePrefetchedDateShiftResult = isDateSelectable(nearestDateIndex),
                    isDuringBookingSession = true
                )
            ) {
                selectDate(nearestDateIndex)
                ensureDefaultCabin()
            }
        } finally {
            setLoading(false)
        }
    }




    /**
     * Selecting the date already shown does nothing, not even analytics. Otherwise the bar moves
     * and the click is tracked. The segment date is committed only when the date has results.
     */
    suspend fun onDateSelected(selectedDateIndex: Int) {
        if (_uiState.value.content.selection.selectedDateIndex == selectedDateIndex) return

        updateUiState { state -> withSelectedDate(selectedDateIndex, state) }
        setLoading(true)
        emitAnalyticsEvent(ClickEvent.ClickDateBar(boundType = boundType))
        try {
            val hasAvailability = changeSearchDate(
                selectedDateIndex,
                null,
                usePrefetchedDateShiftResult = isDateSelectable(selectedDateIndex),
                isDuringBookingSession = true
            )
            if (hasAvailability) selectDate(selectedDateIndex)
        } finally {
            setLoading(false)
        }
    }

    /**
     * Opens details for the card's journey; it does nothing when the card or the journey is
     * missing. City names come from the airport cache by code, then from the booking segment, and
     * are empty otherwise.
     */
    suspend fun showFlightDetails(selectedIndex: Int) {
        val state = _uiState.firstOrNull() ?: return
        val card = state.content.results.flightCardStateList.getOrNull(selectedIndex)
        val flights = journeyList.getOrNull(card?.journeyIndex ?: -1) ?: return
        val segment = contextDelegate.getBookingState()?.segments?.getOrNull(segmentIndex)
        val airportSearchCache = AirportSearchCache.getInstance(getApplication())
        val journeyDetailsBuilder = JourneyDetailsBuilder(
            originCityName = airportSearchCache
                .getCityName(flights.flightCardDetails.originCode)
                ?: segment?.originCityName.orEmpty(),
            destinationCityName = airportSearchCache
                .getCityName(flights.flightCardDetails.destinationCode)
                ?: segment?.destinationCityName.orEmpty()
        )
        val flightDetails = journeyDetailsBuilder.buildFlightDetails(flights)
        showBottomSheet(SearchDetails.FlightDetails(flightDetails))
    }

    suspend fun showSelectedSummary() {
        showBottomSheet(SearchDetails.SelectedFlightsSummary(state = buildFlightItems()))
    }

    /**
     * Opens the sort and filter sheet with the current sort/filter state.
     */
    suspend fun showFlightInfo() {
        val state = _uiState.firstOrNull() ?: return
        showBottomSheet(
            SearchDetails.SortAndFilter(
                state.content.sortAndFilter
            )
        )
    }

    suspend fun showStationFilter(stationList: List<String>) {
        val formatter = TrainStationInfoFormatter()
        val text = formatter.formatStationList(stationList)
        showBottomSheet(SearchDetails.StationInfo(text))
    }

    /**
     * Runs when the page transition completes. It marks the transition finished and then always
     * checks the pending dialogs. This is where dialogs skipped in init, at the start of the
     * booking flow, get shown.
     */
    suspend fun refreshAvailability() {
        updateUiState { state -> withReloadState(state) }
        showPendingDialogs(checkAvailable = true)
    }



    // ================= 基础状态 =================

    // ================= 事件处理 =================
    suspend fun showPromotionToast() {
        // Shows the toast at most once per state lifetime, and only for non-empty promotion
        // results on page type 0. The flag is stored before the event is sent. Segment 0 gets the
        // code-applied text; later segments get the departure-selected text.
        val state = _uiState.firstOrNull() ?: return

        if (state.meta.hasShownPromotionToast) return
        val results = state.content.results
        if (results.flightCardStateList.isEmpty()) return
        if (!results.isPromotionMode) return
        if (results.pageType != 0) return

        updateUiState { it.withPromotionToastShown() }
        val message =
            if (isFirstSegment()) LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.toast.promotion.code.applied")
            else LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.toast.promotion.departure.flight.selected")

        emitEvent(NavigationEffect.ShowPromotionToast(message))
    }

    /**
     * The parameter shadows the segmentIndex property. It is clamped to the valid range, so with 3
     * segments an index of 5 selects 2 and -1 selects 0.
     */
    suspend fun selectSegment(segmentIndex: Int) {

        // The active segment is held by the booking context behind contextDelegate.
        val total = totalSegments
        val safeIndex = segmentIndex.coerceIn(0, total - 1)
        contextDelegate.selectSegment(safeIndex)
    }

    suspend fun sendRefreshEvent() {
        emitEvent(NavigationEffect.RedirectToUO)
    }

    /**
     * Applies only to the returning bound of a non-multi-city trip without a promotion, and only
     * without a deep link. It reports the cabin stored for the previous segment, falling back to
     * ECONOMY when the code is not recognised.
     */
    suspend fun ensureDefaultCabin() {
        if (boundType == TravelDirection.RETURNING && !isMultiCityOrStopover()) {
            if (SearchResultUiMapper.hasPromotion(searchResults?.promotion)) {
                return
            }
            if (argument?.useDeepLinkType == DeepLinkType.NONE) {
                // Index 0 stays at 0, so a returning bound at index 0 reads its own segment's
                // code.
                val idx = (segmentIndex - 1).coerceAtLeast(0)
                val fareClassCode = contextDelegate.getSegmentCode(idx)
                val fareClass = FareClass.fromClassType(fareClassCode) ?: FareClass.ECONOMY
                emitEvent(NavigationEffect.ShowSuccessTopMessage(fareClass))
            }
        }
    }
    /**
     * Tracks the banner tap first. A trailing colon, ASCII or full-width, is trimmed from the
     * title: "Title:" becomes "Title".
     */
    suspend fun showEvlarexBottomSheet() {
        BoundPageTracker.trackEvlarexBanner(boundType = boundType)
        val message = 
            LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.evlarex.bottomSheet.title")
                .trimEnd(':', '：')
        showBottomSheet(SearchDetails.EvlarexDetails(message))
    }

    /**
     * Tracks the promotion banner click with the current promotion code, then opens the details
     * sheet built from the same promotion.
     */
    suspend fun showSearchResultDetails() {
        val promoCode = searchResults?.promotion?.code
        emitAnalyticsEvent(ClickEvent.ClickPromotionBanner(boundType,promoCode))
        val tier = PromotionDetailsContentState.fromPromotion(searchResults?.promotion)
        showBottomSheet(SearchDetails.PromotionDetails(tier))
    }
    // ================= sort & filter =================
    suspend fun applySortAndFilter(sortAndFilterState: FlightSortAndFilterState) {
        // Sorting and filtering need both a UI state and a response. The triple holds the new
        // sort/filter state, the flight result to dispatch and the reordered journeys, so
        // journeyList matches the new card order.
        val currentUi = _uiState.firstOrNull()
        val currentResponse = searchResults

        val filterResult =
            if (currentUi == null || currentResponse == null) {
                null
            } else {
                SearchResultFilterSorter(
                    uiState = currentUi,
                    segmentIndex = segmentIndex,
                    searchResult = currentResponse
                ).applySortAndFilter(sortAndFilterState)
            }

        if (filterResult != null) {
            // Results are only replaced when both the current UI state and the response exist. The
            // sheet is closed below in every case.
            updateFromState(filterResult.first)

            // 更新 journeyList
            journeyList = filterResult.third

            dispatchAction(
                SearchAction.ApplySortAndFilterResult(
                    flightResult = filterResult.second
                )
            )
        }

        resetUiState()
    }

    // ================= Calendar Initialization =================
    suspend fun applyCalendarDetails(
        calneDorDetails: FlightSearchContext?,
        searchResults: ResponseModelV2?,
        pageType: Int,
        searchPanelPageType: SearchPanelLayer,
        isStartOfBookingFlow: Boolean
    ) {
        // When there is no calendar context, the state is left as it is. Otherwise the page is
        // built from the given response, which may be null for a fresh fetch.
        val details = calneDorDetails ?: return

        // The overlay is rebuilt from INIT's skeleton settings, and all other overlay fields take
        // their defaults.
        val overlayState = SearchResultUiState.INIT.content.loading.let {
            SearchResultOverlayState(
                pageSkeleton = it.pageSkeleton,
                flightCardSkeleton = it.flightCardSkeleton
            )
        }

        // Meta is replaced, not merged. The retry index starts at the calendar's initial index.
        val metaState = SearchResultMetaState(
            shouldShowSplash = isStartOfBookingFlow,
            isResultLanded = !isStartOfBookingFlow,
            selectedDateIndexForRetry = details.initialIndex
        )

        val builder = SearchResultPageBuilder(
            searchResult = searchResults,
            calneDorDetails = details,
            boundType = boundType,
            segmentIndex = segmentIndex,
            searchPanelPageType = searchPanelPageType,
            isStartOfBookingFlow = isStartOfBookingFlow,
            pageType = pageType
        )

        val baseUiState = builder.buildPageState(density)

        updateUiState(
            baseUiState.copy(
                overlay = overlayState,
                meta = metaState
            )
        )
    }

    // ================= sort order：Restore the last sort state=================
    suspend fun restoreSortOrder(preservedSortIndex: Int) {
        // Rebuilds the sort/filter state for the given sort index from the current response.
        // Without a response, nothing changes.
        val response = searchResults ?: return

        val restoredState =
            SearchResultFilterFactory().buildResultsState(
                searchResult = response,
                sortSelectIndex = preservedSortIndex
            )

        updateFromState(restoredState)
    }

    /**
     * True only for segment 0. This picks the promotion toast text.
     */
    fun isFirstSegment(): Boolean {
        return segmentIndex == 0
    }
}
