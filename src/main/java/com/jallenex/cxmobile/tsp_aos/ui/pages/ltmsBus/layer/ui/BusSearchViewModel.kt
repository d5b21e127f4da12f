package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingPageBase
import app.booking.state.getErrorMessage
import app.bus.schedule.BusBoundListRepository
import app.bus.search.BusSearchLoader
import app.bus2.BusStationBound
import app.flight.dates.CalendarAction
import app.flight.dates.CalendarReducer
import app.flight.dates.Direction
import app.flight.dates.LegType
import app.flight.dates.LtmsCalendarSessionState
import app.flight.dates.LtmsSegment
import app.flight.dates.LtmsSelectTravelDatesState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirectionFilter
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusPanelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteRow
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusSearchParam
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusStation
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusTripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusValidationError
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LTMSBusODListState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusFilterState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusSearchActions
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.PriceState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens.LtmsBusSearchArgument
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BusSearchPanelTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import tsp.model.TspBound
import java.time.LocalDate

/**
 * State holder of the LTMS bus search panel: the origin / destination of each bound (stations from
 * the booking's bus station response), the bus dates (calendar session), the region / company
 * filter of the station list, and the search that hands the chosen bounds to the result page
 * through BookingContext.busSearchParam.
 *
 * Bottom sheet types: 1 = station selection, 2 = sort and filter, 3 = travel dates.
 */
class BusSearchViewModel(
    application: Application,
    private val argument: LtmsBusSearchArgument?
) : AndroidViewModel(application) {

    val pageTaggingConfig: TrackingPageBase = BusSearchPanelTracker.createPage()

    private val boundDisplayType = argument?.boundDisplayType ?: BusDirectionFilter.ALL

    private val _uiState = MutableStateFlow(initialPanelState())
    val uiState = _uiState.asStateFlow()

    private val _busOdListState = MutableStateFlow(LTMSBusODListState())
    val busOdListState = _busOdListState.asStateFlow()

    private val _busFilterState = MutableStateFlow(LtmsBusFilterState())
    val busFilterState = _busFilterState.asStateFlow()

    private val _datePickerState = MutableStateFlow(LtmsCalendarSessionState(buildDatesState(_uiState.value)))
    val datePickerState = _datePickerState.asStateFlow()

    private val _eventFlow = MutableSharedFlow<BottomSheetEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /** Bounds of the last station response; each bound lists the stations of one end of one leg. */
    private var stationBounds: List<BusStationBound> = emptyList()

    /** The filter applied to the station list; busFilterState holds the edits until OnFilterApply. */
    private var appliedFilter = LtmsBusFilterState()

    init {
        if (argument?.hasUnavailableBound == true) {
            BusSearchPanelTracker.trackUnavailableReminder()
        }
        loadStations()
    }

    fun dispatchIntent(event: BusScreenEvent) {
        when (event) {
            BusScreenEvent.BackRefresh, BusScreenEvent.RequestBusStation -> loadStations()
            is BusScreenEvent.OnQueryChange -> {
                _busOdListState.update {
                    it.copy(query = event.query, stations = visibleStations(it.originStations, event.query))
                }
            }
            is BusScreenEvent.OnStationSelected -> onStationSelected(event.station)
            is BusScreenEvent.OnOpenStationSelection -> openStationSelection(event.stationTarget)
            BusScreenEvent.OnSwap -> onSwap()
            is BusScreenEvent.OnTripTypeChange -> {
                _uiState.update { state ->
                    state.copy(
                        tripType = event.tripType,
                        inbound = if (event.tripType == BusTripType.ONE_WAY) state.inbound.copy(busDate = null) else state.inbound
                    )
                }
                _datePickerState.value = LtmsCalendarSessionState(buildDatesState(_uiState.value))
            }
            BusScreenEvent.OnDateClick -> {
                _datePickerState.update { CalendarReducer.reduce(it, CalendarAction.Open) }
                if (_datePickerState.value.isBottomSheetVisible) emit(BottomSheetEvent.ChangeBottomSheetType(3))
            }
            is BusScreenEvent.OnSameStationChange -> {
                _uiState.update { state ->
                    val updated = state.copy(sameStation = event.enabled)
                    if (event.enabled) updated.copy(inbound = mirrorOf(updated.outbound, updated.inbound)) else updated
                }
            }
            BusScreenEvent.OnFilterClick -> {
                // The options are the regions and companies of the station list being shown.
                val stations = _busOdListState.value.originStations
                _busFilterState.value = appliedFilter.copy(
                    isShow = true,
                    availableRegions = stations.map { it.region }.distinct(),
                    availableCompanies = stations.map { it.companyName }.filter { it.isNotEmpty() }.distinct()
                )
                emit(BottomSheetEvent.ShowBottomSheet(2))
            }
            is BusScreenEvent.OnFilterChange -> {
                _busFilterState.update { LtmsBusSearchActions.applyRegionOrCompanyFilter(it, event.region, event.company) }
            }
            BusScreenEvent.OnFilterReset -> _busFilterState.update { LtmsBusSearchActions.resetFilters(it) }
            BusScreenEvent.OnFilterApply -> {
                appliedFilter = _busFilterState.value.copy(isShow = false)
                _busFilterState.value = appliedFilter
                _busOdListState.update { it.copy(stations = visibleStations(it.originStations, it.query)) }
                // Back to the station list the filter was opened from.
                emit(BottomSheetEvent.ChangeBottomSheetType(1))
            }
            BusScreenEvent.OnSearchClick -> onSearch()
            BusScreenEvent.OnLaterPurchase -> emit(BottomSheetEvent.NavigateToOverviewPage)
            is BusScreenEvent.OnDatePickerSwitchTab ->
                _datePickerState.update { CalendarReducer.reduce(it, CalendarAction.SwitchTab(event.tabIndex)) }
            is BusScreenEvent.OnDatePickerSelectedDate ->
                _datePickerState.update { CalendarReducer.reduce(it, CalendarAction.SelectDate(event.date)) }
            BusScreenEvent.OnDatePickerReset ->
                _datePickerState.update { CalendarReducer.reduce(it, CalendarAction.ResetCurrentSegment) }
            BusScreenEvent.OnDatePickerConfirm -> {
                _datePickerState.update { CalendarReducer.reduce(it, CalendarAction.Confirm) }
                if (!_datePickerState.value.isBottomSheetVisible) applyConfirmedDates()
            }
            is BusScreenEvent.OnBottomSheetClose -> onBottomSheetClose(event.type)
        }
    }

    // ------------------------------------------------------------------ initial state

    private fun searchSegments(): List<SearchSegmentData> =
        ApiCaller.bookingContext.searchCriteria?.segments.orEmpty()

    /** The flight segment a bus bound belongs to: the first for outbound, the last for inbound. */
    private fun segmentOf(direction: BusDirection): SearchSegmentData? = when (direction) {
        BusDirection.OUTBOUND -> searchSegments().firstOrNull()
        BusDirection.INBOUND -> searchSegments().takeIf { it.size > 1 }?.lastOrNull()
    }

    /** The order's flight bound a bus bound belongs to, picked like segmentOf. */
    private fun flightBoundOf(direction: BusDirection): TspBound? {
        val bounds = ApiCaller.bookingContext.tspData.retrieveOrderResponse?.bounds.orEmpty()
        return when (direction) {
            BusDirection.OUTBOUND -> bounds.firstOrNull()
            BusDirection.INBOUND -> bounds.takeIf { it.size > 1 }?.lastOrNull()
        }
    }

    /** The flight's departure ("yyyy-MM-dd'T'HH:mm:ss", as the result page reads it), else the searched date. */
    private fun flightDateOf(direction: BusDirection): String? =
        flightBoundOf(direction)?.flights?.firstOrNull()?.departure?.dateTime
            ?: segmentOf(direction)?.departureDate?.toString()

    private fun flightLocalDateOf(direction: BusDirection): LocalDate? =
        flightDateOf(direction)?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    private fun initialPanelState(): BusPanelState {
        val oneWayOnly = boundDisplayType != BusDirectionFilter.ALL
        val hasUnavailable = argument?.hasUnavailableBound == true
        return BusPanelState(
            skeletonLoading = true,
            tripType = if (oneWayOnly) BusTripType.ONE_WAY else BusTripType.RETURN,
            boundDisplayType = boundDisplayType,
            oneWayOnly = oneWayOnly,
            isPrimeFlow = argument?.isPrimeFlow ?: true,
            outbound = rowOf(ApiCaller.bookingContext.busSearchParam.outbound, BusDirection.OUTBOUND),
            inbound = rowOf(ApiCaller.bookingContext.busSearchParam.inbound, BusDirection.INBOUND),
            reminderMsg = if (hasUnavailable) LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.unavailable.reminder.title") else null,
            showLaterPurchase = argument?.showLaterPurchase ?: false
        )
    }

    /** A row starts from the bound of the last search (stations and bus date), if any. */
    private fun rowOf(bound: BusSearchParam.Bound?, direction: BusDirection): BusRouteRow =
        BusRouteRow(
            origin = bound?.origin?.let { BusStation(id = it.id, secondId = bound.boundId, city = it.city, name = it.name) },
            destination = bound?.destination?.let { BusStation(id = it.id, secondId = bound.boundId, city = it.city, name = it.name) },
            flightDate = flightDateOf(direction),
            busDate = bound?.busDate
        )

    /** Calendar segments follow the legs the panel shows: both for a return trip, else the one leg. */
    private fun buildDatesState(state: BusPanelState): LtmsSelectTravelDatesState {
        val outbound = LtmsSegment(LegType.OUTBOUND, state.outbound.origin?.name.orEmpty(), state.outbound.destination?.name.orEmpty(), state.outbound.busDate)
        val inbound = LtmsSegment(LegType.RETURN, state.inbound.origin?.name.orEmpty(), state.inbound.destination?.name.orEmpty(), state.inbound.busDate)
        val segments = when {
            state.boundDisplayType == BusDirectionFilter.ONLY_INBOUND -> listOf(inbound)
            state.tripType == BusTripType.ONE_WAY -> listOf(outbound.copy(type = LegType.ONE_WAY))
            else -> listOf(outbound, inbound)
        }
        val flightDates = listOfNotNull(
            flightLocalDateOf(BusDirection.OUTBOUND),
            flightLocalDateOf(BusDirection.INBOUND)
        )
        return LtmsSelectTravelDatesState(
            segments = segments,
            flightDates = flightDates,
            oneWayActiveTab = if (state.boundDisplayType == BusDirectionFilter.ONLY_INBOUND) Direction.INBOUND else Direction.OUTBOUND
        )
    }

    // ------------------------------------------------------------------ stations

    private fun loadStations() {
        viewModelScope.launch {
            _uiState.update { it.copy(skeletonLoading = true) }
            val result = BusSearchLoader().loadSearchResult(getApplication())
            val error = result.error
            if (error == null) {
                stationBounds = result.rawValue?.bounds.orEmpty()
            }
            _uiState.update {
                it.copy(
                    skeletonLoading = false,
                    errorMsg = if (error != null) error.getErrorMessage(getApplication()) else null
                )
            }
        }
    }

    private fun directionOf(target: BusRouteEndpoint): BusDirection = when (target) {
        BusRouteEndpoint.OUTBOUND_ORIGIN, BusRouteEndpoint.OUTBOUND_DESTINATION -> BusDirection.OUTBOUND
        BusRouteEndpoint.INBOUND_ORIGIN, BusRouteEndpoint.INBOUND_DESTINATION -> BusDirection.INBOUND
    }

    /** The station bound for one end of one leg: matched on the bound's type and station type. */
    private fun boundFor(target: BusRouteEndpoint): BusStationBound? {
        val role = LtmsBusSearchActions.toStationRole(target).value
        val direction = directionOf(target)
        val ofRole = stationBounds.filter { it.stationType.equals(role, ignoreCase = true) }
        return ofRole.firstOrNull { it.type.equals(direction.name, ignoreCase = true) }
            ?: if (direction == BusDirection.OUTBOUND) ofRole.firstOrNull() else ofRole.lastOrNull()
    }

    private fun stationsOf(bound: BusStationBound): List<BusStation> =
        bound.districts.flatMap { district ->
            district.stations.map { info ->
                BusStation(
                    id = info.id,
                    secondId = bound.id,
                    city = district.districtName,
                    address = info.address,
                    region = district.districtName,
                    name = info.name,
                    companyName = info.busCompanyName,
                    companyCode = info.busCompanyCode,
                    // No lowest price: no bus runs from this station; a zero price is free.
                    price = info.lowestPrice?.let { if (it.rawValue > 0.0) PriceState.Amount(it.code, it.value) else PriceState.Free }
                        ?: PriceState.Unavailable
                )
            }
        }

    private fun visibleStations(stations: List<BusStation>, query: String): List<BusStation> =
        LtmsBusSearchActions.searchStations(LtmsBusSearchActions.filterStationsByState(stations, appliedFilter), query)

    private fun openStationSelection(target: BusRouteEndpoint) {
        val stations = boundFor(target)?.let { stationsOf(it) }.orEmpty()
        // Each station list starts unfiltered: its regions and companies differ from the last one's.
        appliedFilter = LtmsBusFilterState()
        _busFilterState.value = appliedFilter
        _busOdListState.value = LTMSBusODListState(
            stationSheetTarget = target,
            query = "",
            originStations = stations,
            stations = visibleStations(stations, "")
        )
        emit(BottomSheetEvent.ShowBottomSheet(1))
    }

    private fun onStationSelected(station: BusStation) {
        val target = _busOdListState.value.stationSheetTarget ?: return
        _uiState.update { state ->
            val updated = when (target) {
                BusRouteEndpoint.OUTBOUND_ORIGIN -> state.copy(outbound = state.outbound.copy(origin = station))
                BusRouteEndpoint.OUTBOUND_DESTINATION -> state.copy(outbound = state.outbound.copy(destination = station))
                BusRouteEndpoint.INBOUND_ORIGIN -> state.copy(inbound = state.inbound.copy(origin = station))
                BusRouteEndpoint.INBOUND_DESTINATION -> state.copy(inbound = state.inbound.copy(destination = station))
            }
            val mirrored = if (updated.sameStation) updated.copy(inbound = mirrorOf(updated.outbound, updated.inbound)) else updated
            mirrored.copy(
                outbound = clearStationError(mirrored.outbound),
                inbound = clearStationError(mirrored.inbound)
            )
        }
        _datePickerState.update { session ->
            val names = buildDatesState(_uiState.value).segments
            session.copy(
                confirmedState = session.confirmedState.copy(segments = renamed(session.confirmedState.segments, names)),
                draftState = session.draftState.copy(segments = renamed(session.draftState.segments, names))
            )
        }
        _busOdListState.update { it.copy(stationSheetTarget = null, query = "") }
        emit(BottomSheetEvent.CloseBottomSheet)
    }

    private fun renamed(segments: List<LtmsSegment>, names: List<LtmsSegment>): List<LtmsSegment> =
        segments.mapIndexed { index, segment ->
            names.getOrNull(index)?.let {
                segment.copy(originStationName = it.originStationName, destinationStationName = it.destinationStationName)
            } ?: segment
        }

    /** With the same stations on both legs, the return leg runs from the outbound's destination to its origin. */
    private fun mirrorOf(outbound: BusRouteRow, inbound: BusRouteRow): BusRouteRow =
        inbound.copy(origin = outbound.destination, destination = outbound.origin)

    private fun clearStationError(row: BusRouteRow): BusRouteRow =
        if (row.origin != null && row.destination != null) row.copy(stationError = BusValidationError.NONE) else row

    private fun onSwap() {
        _uiState.update { state ->
            fun swap(row: BusRouteRow): BusRouteRow =
                if (row.fixedOrigin || row.fixedDestination) row.copy(stationError = BusValidationError.SWAP_STATION_ERROR)
                else row.copy(origin = row.destination, destination = row.origin)
            when (state.boundDisplayType) {
                BusDirectionFilter.ONLY_INBOUND -> state.copy(inbound = swap(state.inbound))
                else -> {
                    val outbound = swap(state.outbound)
                    state.copy(outbound = outbound, inbound = if (state.sameStation) mirrorOf(outbound, state.inbound) else state.inbound)
                }
            }
        }
    }

    // ------------------------------------------------------------------ dates and sheets

    private fun applyConfirmedDates() {
        val segments = _datePickerState.value.confirmedState.segments
        _uiState.update { state ->
            if (state.boundDisplayType == BusDirectionFilter.ONLY_INBOUND) {
                val date = segments.firstOrNull()?.selectedDate
                state.copy(inbound = state.inbound.copy(busDate = date, dateError = dateErrorOf(date, state.inbound)))
            } else {
                val outDate = segments.firstOrNull()?.selectedDate
                val inDate = segments.getOrNull(1)?.selectedDate
                state.copy(
                    outbound = state.outbound.copy(busDate = outDate, dateError = dateErrorOf(outDate, state.outbound)),
                    inbound = state.inbound.copy(busDate = inDate, dateError = dateErrorOf(inDate, state.inbound))
                )
            }
        }
    }

    private fun dateErrorOf(date: LocalDate?, row: BusRouteRow): BusValidationError =
        if (date != null) BusValidationError.NONE else row.dateError

    private fun onBottomSheetClose(type: Int) {
        when (type) {
            1 -> _busOdListState.update { it.copy(stationSheetTarget = null, query = "") }
            2 -> _busFilterState.update { appliedFilter.copy(isShow = false, availableRegions = it.availableRegions, availableCompanies = it.availableCompanies) }
            3 -> _datePickerState.update { CalendarReducer.reduce(it, CalendarAction.Close) }
        }
    }

    // ------------------------------------------------------------------ search

    private fun onSearch() {
        val validation = LtmsBusSearchActions.validateBounds(_uiState.value)
        _uiState.value = validation.state
        if (!validation.isValid) return
        val state = validation.state
        val withReturn = state.boundDisplayType == BusDirectionFilter.ALL && state.tripType == BusTripType.RETURN
        ApiCaller.bookingContext.busSearchParam = BusSearchParam(
            outbound = if (state.boundDisplayType != BusDirectionFilter.ONLY_INBOUND) toBound(state.outbound, BusDirection.OUTBOUND) else null,
            inbound = if (withReturn || state.boundDisplayType == BusDirectionFilter.ONLY_INBOUND) toBound(state.inbound, BusDirection.INBOUND) else null
        )
        val direction = if (state.boundDisplayType == BusDirectionFilter.ONLY_INBOUND) BusDirection.INBOUND else BusDirection.OUTBOUND
        viewModelScope.launch {
            // The schedules of the chosen bounds are fetched here; the result page lists them
            // from BookingContext.busSchedules.
            _uiState.update { it.copy(searchCTALoading = true, errorMsg = null, errorTitle = null) }
            _eventFlow.emit(BottomSheetEvent.NonePointerEvent(true))
            val result = BusBoundListRepository().submitBounds(getApplication(), state.isPrimeFlow, direction)
            val bounds = result.rawValue?.bounds
            val error = result.error
            val errorMsg = when {
                error != null -> error.getErrorMessage(getApplication())
                bounds.isNullOrEmpty() || bounds.any { it.schedules.isEmpty() } ->
                    LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.error.empty.message")
                else -> null
            }
            _uiState.update { it.copy(searchCTALoading = false, errorMsg = errorMsg) }
            _eventFlow.emit(BottomSheetEvent.NonePointerEvent(false))
            if (errorMsg == null) {
                ApiCaller.bookingContext.storeBounds(bounds)
                _eventFlow.emit(
                    BottomSheetEvent.NavigateToResultPage(
                        type = direction,
                        isPrimeFlow = state.isPrimeFlow,
                        isBackFromReviewPage = state.isBackFromReviewPage
                    )
                )
            }
        }
    }

    private fun toBound(row: BusRouteRow, direction: BusDirection): BusSearchParam.Bound {
        val segment = segmentOf(direction)
        val flightBound = flightBoundOf(direction)
        return BusSearchParam.Bound(
            boundId = row.origin?.secondId.orEmpty(),
            origin = row.origin?.let { BusSearchParam.Station(it.id, it.city, it.name) },
            destination = row.destination?.let { BusSearchParam.Station(it.id, it.city, it.name) },
            originAirportCode = flightBound?.origin ?: segment?.originAirportCode.orEmpty(),
            destinationAirportCode = flightBound?.destination ?: segment?.destinationAirportCode.orEmpty(),
            flightDate = row.flightDate ?: flightDateOf(direction).orEmpty(),
            busDate = row.busDate
        )
    }

    private fun emit(event: BottomSheetEvent) {
        viewModelScope.launch { _eventFlow.emit(event) }
    }
}
