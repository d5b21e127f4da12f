/*
 * Handles the multi-city and stopover editing intents of the search panel, turning each one into
 * new sheet content plus a list of side effects. Most handlers read the current content through
 * the injected provider and pass it to a pure function from app.search.tabs that returns the
 * updated content paired with effects. They then emit the update through one of the apply reducers
 * and run the effects one by one. The field handlers record which card and field is being edited
 * and dispatch an intent to open the matching picker, while submitSearch builds the search and
 * branches on its result.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers

import app.search.tabs.addSegment
import app.search.tabs.changeTripType
import app.search.tabs.confirmDateSelection
import app.search.tabs.emitCloseEffect
import app.search.tabs.openDatePicker
import app.search.tabs.prefillFromOrigin
import app.search.tabs.removeSegment
import app.search.tabs.selectDate
import app.search.tabs.stepDateBack
import app.search.tabs.stepDateForward
import app.search.tabs.updateSegmentSelection
import app.fare.model.TripType
import app.searchpanel.SearchPanelMultiCityModifyContentState
import booking.SearchPanelMultiCityModifyContext
import localization.LocalizedStrings
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchPanelBuilder
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.SearchResultState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BoundSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardPosition
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardRemoved
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CollapseCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ExpandCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RemoveCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ShowModifyBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TabSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCitySelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.SearchField
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverSelectionTarget
import java.time.temporal.ChronoUnit

/**
 * Holds no state of its own. Every read goes through the content and tab provider lambdas, so each
 * call sees whatever the owner currently stores. Every write goes through emitState as a function
 * of the latest panel state, and card and field targets are stored by the owner through the two
 * setter lambdas.
 */
class SpecialTripIntentHandler(
    val executeEffect: suspend (SearchLayerAction2) -> Unit,
    val currentTab: () -> TripTypeState,
    val emitState: ((SearchPanelState) -> SearchPanelState) -> Unit,
    private val dispatchIntent: (SearchPanelIntent) -> Unit,
    private val searchPanelMultiCityModifyContentState: () -> SearchPanelMultiCityModifyContentState,
    private val setCurrentMultiCitySelectionTarget: (MultiCitySelectionTarget?) -> Unit,
    private val setCurrentStopOverSelectionTarget: (StopOverSelectionTarget?) -> Unit,
) {
    /**
     * Reducer used by onRemoveSegment: it ignores the content already in the given state and
     * replaces it whole with the precomputed one. The other single-line apply functions below
     * follow the same pattern for their own handlers.
     */
    fun applyRemoveSegment(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    fun applyPrefillFromOrigin(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    fun applyStepDateBack(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    fun applySelectDate(
        updatedContentState: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(searchPanelMultiCityModifyContentState = updatedContentState)
    }

    fun applyOpenDatePicker(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    fun applyStepDateForward(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    fun applyUpdateSegmentSelection(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    fun applyConfirmDateSelection(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    /**
     * Unlike the other reducers, the loading flag is cleared on the content passed in, not on the
     * content inside state, so that passed-in content replaces whatever the state currently holds.
     */
    fun applyLoadingDone(
        updatedState: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedState.copy(
                isLoading = false
            )
        )
    }

    fun applyChangeTripType(
        updatedContent: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(searchPanelMultiCityModifyContentState = updatedContent)
    }

    fun applyModifiedContent(
        updatedContent: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(searchPanelMultiCityModifyContentState = updatedContent)
    }

    fun applyAddSegment(
        updatedMultiCitySelections: SearchPanelMultiCityModifyContentState,
        state: SearchPanelState
    ): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = updatedMultiCitySelections
        )
    }

    /**
     * Reads the content from the given state rather than from the provider, so only isLoading
     * changes and every other content field is kept as the reducer finds it.
     */
    fun applyLoadingStarted(state: SearchPanelState): SearchPanelState {
        return state.copy(
            searchPanelMultiCityModifyContentState = state.searchPanelMultiCityModifyContentState.copy(
                isLoading = true
            )
        )
    }

    /**
     * Same flow as the other step handlers: compute the new content and effects from the current
     * content, emit the content, then execute the effects in list order, each awaited before the
     * next.
     */
    suspend fun onStepDateForward() {
        val (updatedMultiCitySelections, effects) = stepDateForward(searchPanelMultiCityModifyContentState())
        emitState { applyStepDateForward(updatedMultiCitySelections, it) }
        effects.forEach { effect -> executeEffect(effect) }
    }

    /**
     * Nothing is emitted here; only the close effects are executed.
     */
    suspend fun onEmitCloseEffect() {
        emitCloseEffect().forEach { effect -> executeEffect(effect) }
    }

    suspend fun onRemoveSegment(intent: CardSelected) {
        val (updatedMultiCitySelections, effects) =
            removeSegment(intent, searchPanelMultiCityModifyContentState())
        emitState { applyRemoveSegment(updatedMultiCitySelections, it) }
        effects.forEach { effect -> executeEffect(effect) }
    }

    /**
     * The origin currently chosen in the tab's selection box is handed over as the value to
     * prefill from.
     */
    suspend fun onPrefillFromOrigin() {
        val (updatedSelections, effects) = prefillFromOrigin(
            state = searchPanelMultiCityModifyContentState(),
            prefillOrigin = currentTab().selectionBoxState.origin
        )
        emitState { applyPrefillFromOrigin(updatedSelections, it) }
        effects.forEach { effect -> executeEffect(effect) }
    }

    /**
     * The stopover length is worked out from the bound carried by the intent before the date is
     * applied; a RETURNING bound always gives 7.
     */
    suspend fun onSelectDate(intent: BoundSelected) {
        val stopOverDays = calculateStopOverDays(intent.bound)
        val (updatedContentState, effects) =
            selectDate(intent, searchPanelMultiCityModifyContentState(), stopOverDays)
        emitState { applySelectDate(updatedContentState, it) }
        effects.forEach { effect -> executeEffect(effect) }
    }

    /**
     * Both card targets are cleared before the switch, so a card and field chosen under the
     * previous trip type is not carried into the new one.
     */
    suspend fun onChangeTripType(intent: TabSelected) {
        setCurrentMultiCitySelectionTarget(null)
        setCurrentStopOverSelectionTarget(null)

        // The tab's origin is passed along with the intent so changeTripType can use it for the
        // new trip type.
        val (updatedContent, effects) =
            changeTripType(
                intent,
                searchPanelMultiCityModifyContentState(),
                currentTab().selectionBoxState.origin
            )

        emitState { applyChangeTripType(updatedContent, it) }

        effects.forEach { effect -> executeEffect(effect) }
    }

    suspend fun onUpdateSegmentSelection(intent: CardRemoved) {
        val (updatedMultiCitySelections, effects) =
            updateSegmentSelection(intent, searchPanelMultiCityModifyContentState())
        emitState { applyUpdateSegmentSelection(updatedMultiCitySelections, it) }
        effects.forEach { effect -> executeEffect(effect) }
    }

    /**
     * Picks the bound from the first stopover flight. When there are no stopover flights, or its
     * bound is null, it falls back to DEPARTURE, and with no stopover flights at all the day
     * calculation then returns 7.
     */
    suspend fun onOpenDatePicker(intent: CollapseCard) {
        val contentState = searchPanelMultiCityModifyContentState()
        val bound = contentState.stopOverFlights.firstOrNull()
            ?.stopOverBound
            ?: FlightBound.DEPARTURE
        val stopOverDays = calculateStopOverDays(bound)

        val (updatedMultiCitySelections, effects) =
            openDatePicker(intent, contentState, stopOverDays)
        emitState { applyOpenDatePicker(updatedMultiCitySelections, it) }

        effects.forEach { effect -> executeEffect(effect) }
    }

    suspend fun onConfirmDateSelection() {
        val (updatedMultiCitySelections, effects) = confirmDateSelection(
            state = searchPanelMultiCityModifyContentState()
        )
        emitState { applyConfirmDateSelection(updatedMultiCitySelections, it) }

        effects.forEach { effect -> executeEffect(effect) }
    }

    suspend fun onStepDateBack() {
        val (updatedMultiCitySelections, effects) =
            stepDateBack(searchPanelMultiCityModifyContentState())
        emitState { applyStepDateBack(updatedMultiCitySelections, it) }
        effects.forEach { effect -> executeEffect(effect) }
    }

    // Dismissing the sheet drops an unapplied tab change: the tab goes back to the last applied one.
    fun resetCurrentTab() {
        // With no applied panel mode the method returns without emitting anything, so the tab
        // stays as it is. toModifyContext stores null here for any tab other than STOPOVER or
        // MULTI_CITY.
        val appliedTab = ApiCaller.bookingContext.searchPanelMultiCityModifyContext.panelMode ?: return
        // Only selectedTab is reverted; flights, passengers and other content edited in the sheet
        // are kept.
        emitState { applyChangeTripType(searchPanelMultiCityModifyContentState().copy(selectedTab = appliedTab), it) }
    }

    // The sheet opens on the special trip carried by the intent.
    fun showModifyBottomSheet(intent: ShowModifyBottomSheet) {
        val context = intent.context
        // A null panelMode in the context opens the MULTI_CITY tab. Content fields not listed in
        // this copy, such as errorMessage and isLoading, keep their current values.
        emitState {
            applyModifiedContent(
                searchPanelMultiCityModifyContentState().copy(
                    selectedTab = context.panelMode ?: TripType.MULTI_CITY,
                    multiCityFlights = context.multiCityFlights,
                    stopOverFlights = context.stopOverFlights,
                    cabinAndPassengerState = context.cabinAndPassengerState,
                    stopOverDaysState = context.stopOverDaysState,
                ), it
            )
        }
    }

    suspend fun onAddSegment() {
        val (updatedMultiCitySelections, effects) =
            addSegment(searchPanelMultiCityModifyContentState())
        emitState { applyAddSegment(updatedMultiCitySelections, it) }
        effects.forEach { effect -> executeEffect(effect) }
    }

    // Validates the current multi-city / stopover search and either shows the error,
    // hands a blocked search over, or proceeds with the prepared search.
    fun submitSearch() {
        // Loading is switched on before the build, so isLoading is already true while the builder
        // runs. Invalid, Blocked and null results switch it back off, while the Proceed branch
        // leaves it as set here.
        emitState { applyLoadingStarted(it) }

        val contentState = searchPanelMultiCityModifyContentState()
        val tab = currentTab()
        val searchPanelBuilder = SearchPanelBuilder()

        // Trip type and passengers come from the sheet content, origin and travel dates from the
        // current tab, and the promotion code from the booking context's search criteria, which is
        // null when no criteria exist.
        val searchResult =
            searchPanelBuilder.buildSearchResult(
                panelMode = contentState.selectedTab,
                selectionBoxState = tab.selectionBoxState,
                travelDatesState = tab.travelDatesState,
                cabinAndPassengerState = contentState.cabinAndPassengerState,
                multiCityFlights = contentState.multiCityFlights,
                stopOverFlights = contentState.stopOverFlights,
                promotionCode = ApiCaller.bookingContext.searchCriteria?.promotionCode,
            )

        when (searchResult) {
            is SearchResultState.Invalid -> {
                // Corrected flights returned with the error replace the current ones, and when the
                // result has none the current lists are kept. A null message, or a null localized
                // lookup, gives an empty errorMessage.
                val updatedContent =
                    contentState.copy(
                        multiCityFlights = searchResult.multiCityFlights
                            ?: contentState.multiCityFlights,
                        stopOverFlights = searchResult.stopOverFlights
                            ?: contentState.stopOverFlights,
                        errorMessage = searchResult.message
                            ?.let(LocalizedStrings::getLocalizedString) ?: "",
                        isLoading = false,
                    )

                emitState { applyModifiedContent(updatedContent, it) }

                // The booking context is updated only when the builder returned corrected flights,
                // so an error that leaves the flights untouched does not overwrite the stored
                // modify context.
                if (searchResult.multiCityFlights != null || searchResult.stopOverFlights != null) {
                    ApiCaller.bookingContext.updateModifyContext(toModifyContext(updatedContent))
                }
            }

            is SearchResultState.Blocked -> {
                // Loading is cleared on the content read before the build. The blocked search is
                // then handed on with a context built from that same content, together with the
                // builder's flight data and message.
                emitState { applyLoadingDone(contentState, it) }

                dispatchIntent(
                    SearchPanelIntent.HandleBlockedSpecialSearch(
                        context = toModifyContext(contentState),
                        searchFlightData = searchResult.searchFlightData,
                        message = searchResult.message,
                    )
                )
            }

            // A null result only clears loading: no error message is set and nothing is
            // dispatched.
            null -> emitState { applyLoadingDone(contentState, it) }

            is SearchResultState.Proceed -> {
                // The prepared booking and flight data go only into the dispatched intent; the
                // sheet content is not changed in this branch.
                dispatchIntent(
                    SearchPanelIntent.SubmitPreparedSpecialSearch(
                        context = toModifyContext(contentState),
                        mainBookingData = searchResult.mainBookingData,
                        searchFlightData = searchResult.searchFlightData,
                    )
                )
            }
        }
    }

    fun onOpenTravelDates(intent: CardPosition) {
        // Exactly one of the two targets is set and the other cleared, so a later selection
        // applies to a single card. The STOPOVER tab uses the stopover target, and every other
        // tab, including MULTI_CITY, uses the multi-city target. The date target also keeps the
        // card's displayIndex.
        when (searchPanelMultiCityModifyContentState().selectedTab) {
            TripType.STOPOVER -> {
                setCurrentStopOverSelectionTarget(
                    StopOverSelectionTarget(
                        cardId = intent.cardId,
                        field = SearchField.DATE,
                        displayIndex = intent.displayIndex
                    )
                )
                setCurrentMultiCitySelectionTarget(null)
            }

            else -> {
                setCurrentMultiCitySelectionTarget(
                    MultiCitySelectionTarget(
                        cardId = intent.cardId,
                        field = SearchField.DATE,
                        displayIndex = intent.displayIndex
                    )
                )
                setCurrentStopOverSelectionTarget(null)
            }
        }

        dispatchIntent(SearchPanelIntent.OpenSelectTravelDatesBottomSheet)
    }

    fun onOpenDestination(intent: RemoveCard) {
        // Same split as onOpenTravelDates, but the target carries no displayIndex and the
        // destination picker is opened.
        when (searchPanelMultiCityModifyContentState().selectedTab) {
            TripType.STOPOVER -> {
                setCurrentStopOverSelectionTarget(
                    StopOverSelectionTarget(
                        cardId = intent.cardId,
                        field = SearchField.DESTINATION
                    )
                )
                setCurrentMultiCitySelectionTarget(null)
            }

            else -> {
                setCurrentMultiCitySelectionTarget(
                    MultiCitySelectionTarget(
                        cardId = intent.cardId,
                        field = SearchField.DESTINATION
                    )
                )
                setCurrentStopOverSelectionTarget(null)
            }
        }

        dispatchIntent(SearchPanelIntent.OpenDestinationSelectionBottomSheet)
    }

    fun onOpenOrigin(intent: ExpandCard) {
        // Same pattern for the origin field; the displayIndex is left out here too.
        when (searchPanelMultiCityModifyContentState().selectedTab) {
            TripType.STOPOVER -> {
                setCurrentStopOverSelectionTarget(
                    StopOverSelectionTarget(
                        cardId = intent.cardId,
                        field = SearchField.ORIGIN
                    )
                )
                setCurrentMultiCitySelectionTarget(null)
            }

            else -> {
                setCurrentMultiCitySelectionTarget(
                    MultiCitySelectionTarget(
                        cardId = intent.cardId,
                        field = SearchField.ORIGIN
                    )
                )
                setCurrentStopOverSelectionTarget(null)
            }
        }

        dispatchIntent(SearchPanelIntent.OpenOriginSelectionBottomSheet)
    }

    /**
     * Maps content into the form stored in the booking context. panelMode is kept only for
     * STOPOVER and MULTI_CITY and becomes null for any other tab, which resetCurrentTab then
     * treats as nothing to restore.
     */
    fun toModifyContext(state: SearchPanelMultiCityModifyContentState): SearchPanelMultiCityModifyContext {
        return SearchPanelMultiCityModifyContext(
            panelMode = when (state.selectedTab) {
                TripType.STOPOVER -> TripType.STOPOVER
                TripType.MULTI_CITY -> TripType.MULTI_CITY
                else -> null
            },
            multiCityFlights = state.multiCityFlights,
            stopOverFlights = state.stopOverFlights,
            cabinAndPassengerState = state.cabinAndPassengerState,
            stopOverDaysState = state.stopOverDaysState,
        )
    }

    // Days between the first two stopover flights minus one, clamped to 1..7; 7 when unknown.
    fun calculateStopOverDays(bound: FlightBound): Int {
        // A RETURNING bound skips the date arithmetic and uses the upper limit of 7.
        if (bound == FlightBound.RETURNING) {
            return 7
        }

        // Each stopover lookup calls the content provider again; a missing first or second flight,
        // or a missing departing date on either, yields 7.
        val departing =
            searchPanelMultiCityModifyContentState().stopOverFlights.getOrNull(0)
                ?: return 7

        val returning =
            searchPanelMultiCityModifyContentState().stopOverFlights.getOrNull(1)
                ?: return 7

        val departingDate = departing.departingDate ?: return 7
        val returningDate = returning.departingDate ?: return 7

        // ChronoUnit.DAYS.between counts whole days and is negative when the second flight's date
        // is earlier than the first.
        val daysBetween =
            ChronoUnit.DAYS.between(departingDate, returningDate).toInt()

        // Example: flights on the 10th and the 14th give 4 days between, which becomes 3 after
        // subtracting one and stays 3. The same date gives 0, then -1, which is raised to 1. Dates
        // 20 days apart give 19, which is lowered to 7.
        return (daysBetween - 1).coerceIn(1, 7)
    }
}
