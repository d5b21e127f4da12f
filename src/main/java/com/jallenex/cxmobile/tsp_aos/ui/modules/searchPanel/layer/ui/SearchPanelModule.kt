/*
 * Keeps one search panel state, publishes parts of it as separate StateFlows, sends one-shot
 * events through a channel, and routes each intent to one of seven handler objects. The handlers
 * get no direct access to the state. They receive lambdas that call back into this class:
 * handleEffect, createSearchCriteria, updateState, emitEvent, sendIntent, and getters or setters
 * for the two selection targets, which live here as plain vars outside the state. An intent enters
 * through handleIntent, either directly, through dispatch, or launched in scope by launchIntent or
 * sendIntent. A when block picks the handler, and the handler changes the state through
 * updateState's reducer. The derived StateFlows are filled by coroutines in scope, so right after
 * an update they can briefly lag behind _state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import android.app.Application
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelTitleProvider
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers.EffectDispatcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers.SearchFormIntentHandler
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers.SearchIntentHandler
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers.SearchPanelIntentHandler
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers.SpecialTripIntentHandler
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers.TabIntentHandler
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers.TravelDatesIntentHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCitySelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverSelectionTarget
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import app.fare.model.TripType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.searchpanel.helper.SearchPanelLayer

/**
 * Every derived StateFlow and every launched intent runs in scope, so the module stops publishing
 * and dispatching once that scope is cancelled.
 */
class SearchPanelModule(
    private val application: Application,
    private val scope: CoroutineScope,
    private val pageType: SearchPanelLayer,
    private val selectionBoxRepository: AirportSearchCache,
    private val calendarRepository: PriceRepository,
) {
    /**
     * Held outside _state, so changing it emits nothing by itself; it reaches the UI only when
     * refreshSpecialTripState folds it into travelDatesBottomSheetTitle.
     */
    private var currentMultiCitySelectionTarget: MultiCitySelectionTarget? = null


    /**
     * Like the multi-city target, it is read and written by handlers only through the lambdas
     * passed to them below.
     */
    private var currentStopOverSelectionTarget: StopOverSelectionTarget? = null

    /**
     * Every other state in this class is derived from this flow, and it starts from a default
     * SearchPanelState.
     */
    private val _state = MutableStateFlow(SearchPanelState())

    /**
     * Each slice maps _state and shares it eagerly in scope. Its initial value is copied from
     * _state at construction, so collectors get a value at once, and StateFlow drops equal values,
     * so a slice emits only when its own part changes.
     */
    val searchPanelContentState = _state
        .map { it.searchPanelContentState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.searchPanelContentState)


    /**
     * Several handlers read this slice's value through lambdas, so they may see the previous value
     * if they read it right after an update.
     */
    val searchPanelMultiCityModifyContentState = _state
        .map { it.searchPanelMultiCityModifyContentState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.searchPanelMultiCityModifyContentState)


    /**
     * RequestSwapOriginAndDestination reads origin and destination from this slice.
     */
    val selectionBoxState = _state
        .map { it.selectionBoxState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.selectionBoxState)

    val odSelectionState = _state
        .map { it.odSelectionState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.odSelectionState)


    val travelDatesState = _state
        .map { it.travelDatesState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.travelDatesState)


    val tempTravelDatesState = _state
        .map { it.tempTravelDatesState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.tempTravelDatesState)


    val cabinAndPassengerState = _state
        .map { it.cabinAndPassengerState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.cabinAndPassengerState)


    val passengerReminderState = _state
        .map { it.passengerReminderState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.passengerReminderState)

    /**
     * searchFormHandler reads this slice through a lambda.
     */
    val calendarState = _state
        .map { it.calendarState }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.calendarState)


    /**
     * Written only by refreshSpecialTripState, which getBottomSheetTitleValue calls before reading
     * it.
     */
    val travelDatesBottomSheetTitle = _state
        .map { it.travelDatesBottomSheetTitle }
        .stateIn(scope, SharingStarted.Eagerly, _state.value.travelDatesBottomSheetTitle)

    /**
     * With RENDEZVOUS, send suspends until a collector takes the event, so emitEvent blocks its
     * caller while nothing collects. receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannel = Channel<SearchLayerEvent>(Channel.RENDEZVOUS)
    val eventFlow: Flow<SearchLayerEvent> = _eventChannel.receiveAsFlow()

    /**
     * This handler can only read the two selection targets; it gets no setters.
     */
    private val navigationHandler = EffectDispatcher(
        { handleEffect(it) },
        { createSearchCriteria() },
        { currentMultiCitySelectionTarget },
        { currentStopOverSelectionTarget }
    )


    /**
     * This handler is also given the airport search cache and the application.
     */
    private val searchFlowHandler = SearchIntentHandler(
        { handleEffect(it) },
        { createSearchCriteria() },
        ::updateState,
        { emitEvent(it) },
        selectionBoxRepository,
        application
    )


    private val cabinAndPassengerHandler = TabIntentHandler(
        { handleEffect(it) },
        { createSearchCriteria() },
        ::updateState,
        {
            // This check reads _state.value, not the derived slice, so it sees the latest tab. It
            // is true only for the MULTI_CITY and STOPOVER tabs.
            val tripType = _state.value.searchPanelMultiCityModifyContentState.selectedTab
            tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER
        }
    )

    /**
     * Gets both getters and setters for the two targets, and sendIntent, so it can start another
     * intent.
     */
    private val odSelectionHandler = SearchPanelIntentHandler(
        { handleEffect(it) },
        { createSearchCriteria() },
        ::updateState,
        { emitEvent(it) },
        { sendIntent(it) },
        selectionBoxRepository,
        { currentMultiCitySelectionTarget },
        { currentMultiCitySelectionTarget = it },
        { currentStopOverSelectionTarget },
        { currentStopOverSelectionTarget = it },
        { searchPanelMultiCityModifyContentState.value }
    )


    /**
     * Gets the price repository and getBottomSheetTitleValue, which recomputes the title on each
     * call.
     */
    private val travelDatesHandler = TravelDatesIntentHandler(
        { handleEffect(it) },
        { createSearchCriteria() },
        ::updateState,
        calendarRepository,
        {
            // Same multi-city or stopover check as cabinAndPassengerHandler, also read from
            // _state.value.
            val tripType = _state.value.searchPanelMultiCityModifyContentState.selectedTab
            tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER
        },
        { currentMultiCitySelectionTarget },
        { currentMultiCitySelectionTarget = it },
        { currentStopOverSelectionTarget },
        { currentStopOverSelectionTarget = it },
        { searchPanelMultiCityModifyContentState.value },
        ::getBottomSheetTitleValue
    )

    /**
     * The only handler given both repositories, the application and pageType, and it reads three
     * slices through lambdas.
     */
    private val searchFormHandler = SearchFormIntentHandler(
        { handleEffect(it) },
        { createSearchCriteria() },
        ::updateState,
        application,
        pageType,
        { emitEvent(it) },
        { sendIntent(it) },
        selectionBoxRepository,
        calendarRepository,
        { searchPanelContentState.value },
        { searchPanelMultiCityModifyContentState.value },
        { calendarState.value }
    )


    /**
     * This handler can set the two targets but is given no getters for them.
     */
    private val specialTripHandler = SpecialTripIntentHandler(
        { handleEffect(it) },
        { createSearchCriteria() },
        ::updateState,
        { sendIntent(it) },
        { searchPanelMultiCityModifyContentState.value },
        {
            currentMultiCitySelectionTarget = it
        },
        {
            currentStopOverSelectionTarget = it
        }
    )

    /**
     * This is a snapshot; it does not change when the state is later updated.
     */
    val state: SearchPanelState get() = _state.value

    /**
     * Builds every part from one _state snapshot, so all seven parts come from the same moment.
     * Each handler calls this through the lambda it received.
     */
    fun createSearchCriteria(): TripTypeState = _state.value.run {
        SearchPanelStateFactory.createLayerState(
            selectionBoxState,
            travelDatesState,
            tempTravelDatesState,
            odSelectionState,
            cabinAndPassengerState,
            passengerReminderState,
            searchPanelMultiCityModifyContentState
        )
    }


    /**
     * MutableStateFlow.update applies the reducer in a compare-and-set loop, so under concurrent
     * updates a reducer can run more than once and must not have side effects.
     */
    fun updateState(reducer: SearchPanelState.() -> SearchPanelState) {
        _state.update(reducer)
    }

    /**
     * A DispatchIntent effect goes through sendIntent, so the intent is launched and handleEffect
     * returns without waiting for it. A SendEvent effect suspends until the event is received.
     */
    suspend fun handleEffect(effect: SearchLayerAction2) {
        when (effect) {
            is SearchLayerAction2.SendEvent -> emitEvent(effect.event)
            is SearchLayerAction2.DispatchIntent -> sendIntent(effect.intent)
        }
    }

    // Routes each intent to the handler responsible for it.
    suspend fun handleIntent(intent: SearchPanelIntent) {
        // Only one handler method runs for each intent. A handler that needs a follow-up intent
        // sends it through the sendIntent lambda.
        when (intent) {
            SearchPanelIntent.ClearServerFieldErrors -> searchFormHandler.clearServerFieldErrors()
            is SearchPanelIntent.ShowMessage -> searchFormHandler.showMessage(intent)
            is SearchPanelIntent.AirportSelectionState -> searchFormHandler.handleAirportSelectionState(intent)
            is SearchPanelIntent.StartDateSelected -> searchFormHandler.handleStartDateSelected(intent)
            is SearchPanelIntent.ErrorWithCode -> searchFormHandler.handleErrorWithCode(intent)
            is SearchPanelIntent.TravelDatesSelected -> searchFormHandler.handleTravelDatesSelected(intent)
            is SearchPanelIntent.SetLoading -> searchFormHandler.handleSetLoading(intent)
            is SearchPanelIntent.ApplyPromotionCode -> searchFormHandler.handleApplyPromotionCode(intent)
            is SearchPanelIntent.ShowWarningMessage -> searchFormHandler.showWarningMessage(intent)
            // Object intents carry no data and are matched by identity; data-carrying intents are
            // matched with is.
            SearchPanelIntent.PreWarmMatrixHelper -> searchFormHandler.preWarmMatrix()
            is SearchPanelIntent.ShowInfoMessage -> searchFormHandler.showInfoMessage(intent)
            is SearchPanelIntent.SearchText -> searchFormHandler.handleSearchText(intent)
            SearchPanelIntent.LoadSearchPanelFromBookingContext -> {
                searchFormHandler.handleLoadFromBooking()
            }

            is SearchPanelIntent.SubmitPreparedSpecialSearch -> {
                // The context is stored in ApiCaller.bookingContext before the handler runs, so
                // the handler runs after the shared booking context already holds it.
                ApiCaller.bookingContext.setSearchPanelMultiCityModifyContext(intent.context)
                searchFormHandler.submitPreparedSpecialSearch(intent)
            }

            is SearchPanelIntent.HandleBlockedSpecialSearch -> {
                // Same order as for a prepared special search: the context is stored first, then
                // the handler runs.
                ApiCaller.bookingContext.setSearchPanelMultiCityModifyContext(intent.context)
                searchFormHandler.handleBlockedSpecialSearch(intent)
            }

            is SearchPanelIntent.ShowErrorMessage -> searchFormHandler.showErrorMessage(intent)
            is SearchPanelIntent.ValidationErrorTypes -> searchFormHandler.handleValidationErrors(intent)
            SearchPanelIntent.RestartBookingFlow -> searchFormHandler.restartBookingFlow()
            is SearchPanelIntent.ForwardIntent -> searchFormHandler.handleForwardIntent(intent)
            is SearchPanelIntent.SearchFlightError -> searchFormHandler.handleSearchFlightError(intent)
            is SearchPanelIntent.SearchFormState -> searchFormHandler.handleSearchFormState(intent)
            is SearchPanelIntent.OriginDestinationSelected -> searchFormHandler.handleOriginDestinationSelected(
                intent
            )

            is SearchPanelIntent.TripTypeSelected -> searchFlowHandler.dispatchTab(intent)
            // Tab selection, recent-search caching and the search click all go to
            // searchFlowHandler.
            SearchPanelIntent.CacheRecentSearch -> searchFlowHandler.cacheRecentSearch()
            is SearchPanelIntent.ClickSearchFlight -> searchFlowHandler.executeIntent(intent)
            ApplyModify -> specialTripHandler.submitSearch()
            is SearchPanelIntent.SetIsOrigin -> navigationHandler.dispatchIntentEffects(intent)
            SearchPanelIntent.HideModifyBottomSheet -> navigationHandler.hideModifyBottomSheet()
            SearchPanelIntent.OpenOriginSelectionBottomSheet -> navigationHandler.dispatchSelectionEffects()
            // The travel dates sheet opens through travelDatesHandler, not through
            // navigationHandler.
            SearchPanelIntent.OpenSelectTravelDatesBottomSheet -> travelDatesHandler.handleTripTypeChange()
            is ShowBottomSheetToggle -> odSelectionHandler.handleFlightSelectionResult(intent)
            is ShowBottomSheetState -> odSelectionHandler.handleSelectionQuery(intent)
            is OriginSelectionFlag -> odSelectionHandler.handleTabSelection(intent)
            is AirportSelected -> odSelectionHandler.handleIntent(intent)
            is AirportSearchQuery -> odSelectionHandler.handleSearchQuery(intent)

            is TripSearchParams -> travelDatesHandler.handleSearchSubmit(intent)
            is DateSelection -> travelDatesHandler.handleFlightSelection(intent)
            is BottomSheetSettings -> travelDatesHandler.handleFlightRemoval(intent)
            // Confirming dates is handled by travelDatesHandler using the selection targets it
            // reads and writes through its lambdas.
            ConfirmSelectDates -> travelDatesHandler.processSelectionTargets()
            is SelectDateIntent -> travelDatesHandler.handleFlightAdd(intent)
            is RouteIntent -> travelDatesHandler.handleFlightReset(intent)
            is SearchPanelIntent.SearchFormChange -> cabinAndPassengerHandler.handleIntent(intent)
            is TabSelected -> specialTripHandler.onChangeTripType(intent)
            ResetCurrentTab -> specialTripHandler.resetCurrentTab()
            is CardRemoved -> specialTripHandler.onUpdateSegmentSelection(intent)
            is CollapseCard -> specialTripHandler.onOpenDatePicker(intent)
            is ExpandCard -> specialTripHandler.onOpenOrigin(intent)
            is CardPosition -> specialTripHandler.onOpenTravelDates(intent)
            is CardSelected -> specialTripHandler.onRemoveSegment(intent)
            AddFlight -> specialTripHandler.onAddSegment()
            is RemoveCard -> specialTripHandler.onOpenDestination(intent)
            is BoundSelected -> specialTripHandler.onSelectDate(intent)
            ConfirmStopOverDays -> specialTripHandler.onConfirmDateSelection()
            // Handled here with no handler, so this intent suspends until a collector takes the
            // event.
            OpenStopOverDaysInfoBottomSheet -> emitEvent(SearchLayerEvent.ShowStopOverDaysInfoBottomSheet)
            is ShowModifyBottomSheet -> specialTripHandler.showModifyBottomSheet(intent)
            IncreaseStopOverDays -> specialTripHandler.onStepDateForward()
            DecreaseStopOverDays -> specialTripHandler.onStepDateBack()
            SearchPanelIntent.OpenDestinationSelectionBottomSheet -> odSelectionHandler.handleSelectionBoxUpdate()
            is SearchPanelIntent.OpenAirportSelection -> if (intent.isOrigin) navigationHandler.dispatchSelectionEffects() else odSelectionHandler.handleSelectionBoxUpdate()
            // Reuses the normal selection path with the two airports swapped. For example, with
            // origin A and destination B, the handler receives OriginDestinationSelected(B, A).
            // The values come from the derived slice, so a very recent update may not be seen yet.
            SearchPanelIntent.RequestSwapOriginAndDestination -> selectionBoxState.value.let {
                searchFormHandler.handleOriginDestinationSelected(SearchPanelIntent.OriginDestinationSelected(it.destination, it.origin))
            }
            SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet -> navigationHandler.dispatchTabEffects()
        }
    }


    /**
     * Recomputes the title before reading it, so a target set just before the call is reflected in
     * the result.
     */
    fun getBottomSheetTitleValue(): String {
        refreshSpecialTripState()
        return _state.value.travelDatesBottomSheetTitle
    }

    /**
     * Suspends until the event is received; see the RENDEZVOUS note on _eventChannel.
     */
    suspend fun emitEvent(event: SearchLayerEvent) {
        _eventChannel.send(event)
    }

    /**
     * Returns at once. An exception thrown by handleIntent goes to the scope, not to the caller.
     */
    fun launchIntent(intent: SearchPanelIntent) {
        scope.launch {
            handleIntent(intent)
        }
    }

    /**
     * Wraps a plain function as a receiver-style reducer, so it has the same concurrency rules as
     * updateState.
     */
    fun updateStateWith(update: (SearchPanelState) -> SearchPanelState) {
        updateState { update(this) }
    }


    // Recomputes the travel dates bottom sheet title from the selected tab and current targets.
    fun refreshSpecialTripState() {
        // The title comes from the selected tab and both targets, which are read when the reducer
        // runs.
        _state.update { current ->
            current.copy(
                travelDatesBottomSheetTitle = SearchPanelTitleProvider.getTitle(
                    current.searchPanelMultiCityModifyContentState.selectedTab,
                    currentMultiCitySelectionTarget,
                    currentStopOverSelectionTarget
                )
            )
        }
    }


    /**
     * Works the same as launchIntent; handlers use this one through their sendIntent lambdas.
     */
    fun sendIntent(intent: SearchPanelIntent) {
        scope.launch { handleIntent(intent) }
    }

    /**
     * Unlike sendIntent and launchIntent, this suspends until the chosen handler has finished.
     */
    suspend fun dispatch(intent: SearchPanelIntent) {
        handleIntent(intent)
    }
}
