/*
 * Turns search-panel calendar intents into new panel state and follow-up effects. Most handlers
 * read the current tab through currentTab, get an updated tab plus a list of SearchLayerAction2
 * effects from one of the with* tab functions, and push only the needed date slices through
 * emitState as reducer lambdas. They then run the effects one by one through executeEffect. While
 * a multi-city or stop-over card is being edited, the selection targets held by the caller decide
 * whether a picked date goes onto that card instead of the tab's trip dates. Price requests carry
 * a unique key kept in requestPriceKey, so a late reply to an earlier submit is dropped.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.intentHandlers

import app.fare.model.TripType
import app.search.tabs.TabEffects
import app.search.tabs.withDateIntent
import app.search.tabs.withDepartureDate
import app.search.tabs.withOriginDestination
import app.search.tabs.withPriceRequest
import app.search.tabs.withPrices
import app.search.tabs.withPricesCleared
import app.search.tabs.withRouteSearch
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.PriceRepository
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.CalendarPriceFetcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FlightDatesAdjuster
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FlightSearchFetcher
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BottomSheetSettings
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.RouteIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SelectDateIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripSearchParams
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityDuplicateDateChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCitySelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.SearchField
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverSelectionTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardUtils
import travel.dates.DatePrice
import travel.dates.ODInfo
import travel.dates.SelectTravelDateState
import travel.dates.hasEmptyAirportCode
import java.time.LocalDate

/**
 * Owns no panel state of its own apart from requestPriceKey: the current tab, the selection
 * targets and the multi-city modify content are all read and written through the constructor
 * callbacks. emitState takes a reducer from old to new SearchPanelState, so each update is applied
 * to whatever state is current when it runs.
 */
internal class TravelDatesIntentHandler(
    val executeEffect: suspend (SearchLayerAction2) -> Unit,
    val currentTab: () -> TripTypeState,
    val emitState: ((SearchPanelState) -> SearchPanelState) -> Unit,
    private val calendarRepository: PriceRepository,
    private val isSpecialTripPageType: () -> Boolean,
    private val currentMultiCitySelectionTarget: () -> MultiCitySelectionTarget?,
    private val setCurrentMultiCitySelectionTarget: (MultiCitySelectionTarget?) -> Unit,
    private val currentStopOverSelectionTarget: () -> StopOverSelectionTarget?,
    private val setCurrentStopOverSelectionTarget: (StopOverSelectionTarget?) -> Unit,
    private val searchPanelMultiCityModifyContentState: () -> SearchPanelMultiCityModifyContentState,
    private val updateTravelDatesBottomSheetTitle: () -> String,
) {
    /**
     * Key of the latest price request started by handleSearchSubmit. It starts empty and is
     * overwritten on each submit, so only the newest request's response matches it when it
     * arrives.
     */
    private var requestPriceKey: String = ""

    /*
     * State transition helpers
     * All functions return new immutable states (Parameter objects are not mutated!)
     */
    companion object {
        /**
         * Copies the tab's confirmed dates into the panel state. It is used when emitTravelDates
         * is called with emitTravelDates = true.
         */
        fun applyConfirmedTravelDates(
            tab: TripTypeState,
            state: SearchPanelState,
        ): SearchPanelState = state.copy(travelDatesState = tab.travelDatesState)

        /**
         * Sets the panel's temp dates from the tab, with the same effect as applyTempTravelDates.
         * handleTripTypeChange uses it to show the calendar's working dates.
         */
        fun applyDisplayedTravelDates(
            tab: TripTypeState,
            state: SearchPanelState,
        ): SearchPanelState = state.copy(tempTravelDatesState = tab.tempTravelDatesState)

        fun applyTempTravelDates(
            tab: TripTypeState,
            state: SearchPanelState,
        ): SearchPanelState = state.copy(tempTravelDatesState = tab.tempTravelDatesState)

        /**
         * target is the card as it was before the edit, and tempTravelDates holds the newly picked
         * date. Comparing the two tells whether the user actually moved this card's date.
         */
        fun applyMultiCitySelection(
            multiCityModifyContentState: SearchPanelMultiCityModifyContentState,
            target: MultiCityFlightCardState,
            tempTravelDates: SelectTravelDateState,
            updatedMultiCityFlights: List<MultiCityFlightCardState>,
            state: SearchPanelState,
        ): SearchPanelState {
            // For example, if the card was on 10 May and the user picked 12 May, the dates of
            // later cards are realigned relative to this card. If they picked 10 May again, the
            // list is kept as is.
            val cleanedFlights = if (target.departingDate != tempTravelDates.origin.date) {
                FlightCardDates.alignDatesAfterCard(updatedMultiCityFlights, target.id)
            } else {
                updatedMultiCityFlights
            }

            // Duplicates are marked before alignment runs, so the aligner sees the flags on the
            // cleaned list.
            val finalFlights = FlightDatesAdjuster.alignFlightDates(
                MultiCityDuplicateDateChecker.markDuplicateDates(cleanedFlights))

            return state.copy(
                searchPanelMultiCityModifyContentState =
                    multiCityModifyContentState.copy(
                        multiCityFlights = finalFlights,
                    )
            )
        }

        fun applyStopOverSelection(
            multiCityModifyContentState : SearchPanelMultiCityModifyContentState,
            updatedStopOverFlights : List<StopOverFlightCardState>,
            target: StopOverFlightCardState,
            tempTravelDates: SelectTravelDateState,
            state: SearchPanelState,
        ): SearchPanelState {
            // Yields -1 when the target id is missing from the list. That case falls into the else
            // branch and leaves the cards untouched before alignment.
            val targetIndex = updatedStopOverFlights.indexOfFirst { it.id == target.id }

            // Only a date change on the first stop-over card clears the cards after it. Changing a
            // later card only goes through the alignment below.
            val cleanedFlights = if (targetIndex == 0) {
                if (target.departingDate != tempTravelDates.origin.date) {
                    FlightCardUtils.clearFlightsAfterCard(updatedStopOverFlights, target.id)
                } else {
                    updatedStopOverFlights
                }
            } else {
                updatedStopOverFlights
            }

            val finalFlights = FlightDatesAdjuster.alignTravelDates(cleanedFlights)

            return state.copy(
                searchPanelMultiCityModifyContentState = multiCityModifyContentState.copy(
                        stopOverFlights = finalFlights,
                    )
            )
        }
    }

    /*
     * Shared Helper utilities
     * Returns true when the temp travel dates differ from the previous travel dates
     */
    fun hasTravelDatesChanged(
        previousDates: Pair<String, String>,
        tempState: SelectTravelDateState,
    ): Boolean {
        // previousDates come from getTravelDateStrings, which turns a null date into the string
        // "null". "${null}" here gives "null" as well, so two null dates count as unchanged.
        // Either side differing returns true.
        val (previousDep, previousRet) = previousDates
        val newDates = tempState
        return previousDep != "${newDates.origin.date}" || previousRet != "${newDates.destination.date}"
    }

    /**
     * Replaces every card whose id equals flightId (normally one) with a copy carrying the new
     * date and its display label and value. The other cards are returned as the same instances. A
     * null selectedDate is stored as is and passed to the formatter.
     */
    fun updateMultiCityFlightDate(
        flights: List<MultiCityFlightCardState>,
        flightId: Int,
        selectedDate: LocalDate?,
    ): List<MultiCityFlightCardState> = flights.map { card ->
            if (card.id != flightId) return@map card
            card.copy(
                departingDate = selectedDate,
                state =
                    card.state.copy(
                        departingLabel = MultiCityFlightCardState.departingOnLabel(),
                        departingValue = MultiCityFlightCardState.formatDepartureDate(selectedDate),
                    ),
            )
        }

    /**
     * Works the same way as updateMultiCityFlightDate, but on stop-over cards and with the
     * StopOverFlightCardState label and formatter.
     */
    fun updateStopOverFlightDate(
        flights: List<StopOverFlightCardState>,
        flightId: Int,
        selectedDate: LocalDate?,
    ): List<StopOverFlightCardState> = flights.map { card ->
            if (card.id != flightId) return@map card
            card.copy(
                departingDate = selectedDate,
                state =
                    card.state.copy(
                        departingLabel = StopOverFlightCardState.departingOnLabel(),
                        departingValue = StopOverFlightCardState.formatDepartureDate(selectedDate),
                    ),
            )
        }

    /**
     * Builds a one-way calendar state for the card now being dated, with selectable dates limited
     * to the range its neighbours allow. A multi-city date target is checked first. If there is
     * none, or its card id is not found, the stop-over target is tried. The result is null when
     * neither target points at an existing card with field DATE.
     */
    fun buildSelectionState(): SelectTravelDateState? {
        val multiCitySelectionTarget = currentMultiCitySelectionTarget()
        val stopOverSelectionTarget = currentStopOverSelectionTarget()
        val multiCityModifyContentState = searchPanelMultiCityModifyContentState()

        val multiCitySelectionFlightCardState =
            multiCitySelectionTarget?.let { target ->
                multiCityModifyContentState.multiCityFlights.firstOrNull { it.id == target.cardId }
            }

        if (
            multiCitySelectionTarget != null &&
            multiCitySelectionFlightCardState != null &&
            multiCitySelectionTarget.field == SearchField.DATE
        ) {
            val (minDate, maxDate) =
                FlightCardDates.getDateRangeForCard(multiCityModifyContentState.multiCityFlights, multiCitySelectionTarget.cardId)
            // The origin carries the card's current departing date so the calendar opens on it,
            // and the destination has no date because one-way selection needs only one. Missing
            // airport or city codes become empty strings.
            return SelectTravelDateState(
                tripType = TripType.ONE_WAY,
                origin =
                    ODInfo(
                        airportCode = multiCitySelectionFlightCardState.origin?.airportCode ?: "",
                        cityCode = multiCitySelectionFlightCardState.origin?.cityCode ?: "",
                        date = multiCitySelectionFlightCardState.departingDate,
                        type = 0,
                    ),
                destination =
                    ODInfo(
                        airportCode = multiCitySelectionFlightCardState.destination?.airportCode ?: "",
                        cityCode = multiCitySelectionFlightCardState.destination?.cityCode ?: "",
                        date = null,
                        type = 1,
                    ),
                minSelectableDate = minDate,
                maxSelectableDate = maxDate
                )
        }

        val stopOverSelectionFlightCardState =
            stopOverSelectionTarget?.let { target ->
                multiCityModifyContentState.stopOverFlights.firstOrNull { it.id == target.cardId }
            }

        if (
            stopOverSelectionTarget != null &&
            stopOverSelectionFlightCardState != null &&
            stopOverSelectionTarget.field == SearchField.DATE
        ) {
            val (minDate, maxDate) =
                FlightCardUtils.getTravelDateRange(multiCityModifyContentState.stopOverFlights, stopOverSelectionTarget.cardId)
            // Built the same way as the multi-city branch above, but using the stop-over card and
            // the range from FlightCardUtils.getTravelDateRange.
            return SelectTravelDateState(
                tripType = TripType.ONE_WAY,
                origin =
                    ODInfo(
                        airportCode = stopOverSelectionFlightCardState.origin?.airportCode ?: "",
                        cityCode = stopOverSelectionFlightCardState.origin?.cityCode ?: "",
                        date = stopOverSelectionFlightCardState.departingDate,
                        type = 0,
                    ),
                destination =
                    ODInfo(
                        airportCode = stopOverSelectionFlightCardState.destination?.airportCode ?: "",
                        cityCode = stopOverSelectionFlightCardState.destination?.cityCode ?: "",
                        date = null,
                        type = 1,
                    ),
                minSelectableDate = minDate,
                maxSelectableDate = maxDate
                )
        }

        return null
    }

    /**
     * The fields are joined with "#" after the trip type value. Null dates become empty parts, and
     * the current time in milliseconds is appended, so two calls with the same inputs still give
     * different keys. useToDisplay is appended right after the millis as "true" or "false", with
     * no separator. Airport codes come from the tab's temp dates, not from the arguments.
     */
    fun buildRequestPriceKey(
        departingDate: LocalDate?,
        returningDate: LocalDate?,
        useToDisplay: Boolean = false
    ): String {
        val travelDates = currentTab().tempTravelDatesState
        return travelDates.tripType.value +
                (departingDate?.toString() ?: "") +
                "#" +
                (returningDate?.toString() ?: "") +
                "#" +
                travelDates.origin.airportCode +
                "#" +
                travelDates.destination.airportCode +
                "#" +
                System.currentTimeMillis() + useToDisplay
    }

    /**
     * Sends the confirmed and temp date slices as two separate reducers, confirmed first. Callers
     * pick which slices the panel should take from the tab result. Passing false for both emits
     * nothing.
     */
    fun emitTravelDates(
        tab: TripTypeState,
        emitTravelDates: Boolean = true,
        emitTempTravelDates: Boolean = true
    ) {
        if (emitTravelDates) emitState { applyConfirmedTravelDates(tab, it)}
        if (emitTempTravelDates) emitState { applyTempTravelDates(tab, it)}
    }

    /**
     * Reads the confirmed dates, not the temp ones. The result is the baseline that
     * hasTravelDatesChanged compares the temp dates against.
     */
    fun getTravelDateStrings(): Pair<String, String> {
        val travelDates = currentTab().travelDatesState
        return travelDates.origin.date.toString() to travelDates.destination.date.toString()
    }

    /*
     * Target-dispatch state helpers
     * The handlers below map user selections to the SearchPanel calendar domain state.
     */
    suspend fun processSelectionTargets() {
        // Single chain: each consume* helper returns true when it handled a target so we stop dispatching further work.
        if (consumeMultiCityTarget()) return
        // Reached only when no multi-city date target was consumed. A multi-city target therefore
        // wins over a stop-over target when both are set.
        if (consumeStopOverTarget()) return
        // Only with no card date target pending are the picked dates treated as trip dates for the
        // tab.
        runTravelDateEffects()
    }

    // Updates the tab with whether the travel dates changed and runs the resulting effects
    suspend fun runTravelDateEffects() {
        // Must be read before emitTravelDates below replaces the confirmed dates, otherwise the
        // comparison would be made against the new values.
        val previousDates = getTravelDateStrings()
        val updatedState = currentTab()

        val (tabUpdateResult, tabEffects) = updatedState.withPriceRequest(
            hasTravelDatesChanged(previousDates, updatedState.tempTravelDatesState)
        )

        // Both slices are emitted here, unlike the other handlers, which emit only the temp dates
        // or only the confirmed dates.
        emitTravelDates(tabUpdateResult)

        tabEffects.forEach { effect -> executeEffect(effect) }
    }

    // Apply the user's multi-city calendar date selection back onto the Search Panel page.
    fun consumeMultiCityTarget(): Boolean {
        // Targets on any field other than DATE are ignored here and left set.
        val multiCityTarget = currentMultiCitySelectionTarget()?.takeIf {
            it.field == SearchField.DATE
        }

        if (multiCityTarget != null) {
            val currentModifyState = searchPanelMultiCityModifyContentState()
            val tempTravelDates = currentTab().tempTravelDatesState
            val originalCard = currentModifyState.multiCityFlights.firstOrNull { it.id == multiCityTarget.cardId }
                ?: run {
                    setCurrentMultiCitySelectionTarget(null)
                    // A target whose card no longer exists is cleared and still reported as
                    // handled. This stops processSelectionTargets from applying the date to the
                    // tab or to a stop-over card.
                    return true
                }
            val updatedMultiCityFlights =
                updateMultiCityFlightDate(
                    currentModifyState.multiCityFlights,
                    originalCard.id,
                    tempTravelDates.origin.date
                )

            // The state used here was read before this emit, and the reducer applies it onto
            // whatever state is current.
            emitState { applyMultiCitySelection(currentModifyState, originalCard, tempTravelDates, updatedMultiCityFlights, it) }
            // Cleared after the emit so the next processSelectionTargets call does not apply the
            // same date again.
            setCurrentMultiCitySelectionTarget(null)
            return true
        }
        return false
    }

    // Apply the user's stop-over calendar date selection back onto the Search Panel page.
    fun consumeStopOverTarget(): Boolean {
        val stopOverTarget = currentStopOverSelectionTarget()?.takeIf {
            it.field == SearchField.DATE
        }

        if (stopOverTarget != null) {
            val currentModifyState = searchPanelMultiCityModifyContentState()
            val tempTravelDates = currentTab().tempTravelDatesState
            val originalCard = currentModifyState.stopOverFlights.firstOrNull { it.id == stopOverTarget.cardId }
                ?: run {
                    setCurrentStopOverSelectionTarget(null)
                    // Same rule as the multi-city path: a stale target is dropped and counts as
                    // handled.
                    return true
                }
            val updatedStopOverFlights =
                updateStopOverFlightDate(
                    currentModifyState.stopOverFlights,
                    originalCard.id,
                    tempTravelDates.origin.date
                )

            emitState { applyStopOverSelection(currentModifyState, updatedStopOverFlights, originalCard, tempTravelDates, it) }
            setCurrentStopOverSelectionTarget(null)
            return true
        }
        return false
    }

    /* Handlers:
    * Each handler updates the tab state and then executes the effects returned with that update.
    */

    suspend fun handleFlightSelection(intent: DateSelection) {
        // Only the temp dates from the result are emitted. The confirmed dates stay until
        // runTravelDateEffects or handleFlightReset emits them.
        val (tabResult, tabEffects) = currentTab().withOriginDestination(intent)

        emitTravelDates(
            tabResult, false
        )

        tabEffects.forEach { effect -> executeEffect(effect) }
    }

    // Builds the travel date selection for the current tab and runs its effects
    suspend fun handleTripTypeChange() {
        val isSpecialTrip = isSpecialTripPageType()
        // Card date editing is only considered on the special trip page type. Elsewhere the
        // calendar opens for the tab's own trip dates.
        val isDateSearch = isSpecialTrip &&
            (currentMultiCitySelectionTarget()?.field == SearchField.DATE ||
                currentStopOverSelectionTarget()?.field == SearchField.DATE)

        val selectionState = if (isDateSearch) buildSelectionState() else null
        // Bail if date editing was requested but the state can't be built yet
        if (isDateSearch && selectionState == null) return

        // selectionState is null when not in card date mode. The bottom sheet title is computed
        // fresh through the callback on each call.
        val (tabResult, tabEffects) = TabEffects.dateSelectionEffects(
                currentTab(), selectionState, isDateSearch, updateTravelDatesBottomSheetTitle()
            )

        // Only the displayed temp dates are emitted. The confirmed dates are not touched by
        // opening the calendar.
        emitState { applyDisplayedTravelDates(tabResult, it) }

        // execute effects based on tab update
        tabEffects.forEach { effect -> executeEffect(effect) }
    }

    // Fetches prices for the intent's dates and applies them to the tab
    suspend fun handleSearchSubmit(intent: TripSearchParams) {
        val updatedTab = currentTab()
        val (tabResult, tabEffects) = updatedTab.withPricesCleared()

        // Nothing to do when the tab is unchanged and an airport code is still missing
        val isEmpty = (tabResult === updatedTab && tabEffects.isEmpty()
                && updatedTab.tempTravelDatesState.hasEmptyAirportCode())
        if (isEmpty) return

        emitTravelDates(
            tabResult, false
        )

        // When true, calendar prices for the route are requested using the tab's trip type.
        // Otherwise flight fares for the intent's dates are requested using intent.tripType.
        val emitOnly = intent.isRequestDefaultPrice
        // Stored before the suspending fetch, so a later submit that runs during the wait replaces
        // the key and makes this response outdated.
        requestPriceKey = buildRequestPriceKey(intent.departingDate, intent.returningDate)

        val fareClass = tabResult.cabinAndPassengerState.selectedCabin
        val tripType = tabResult.selectionBoxState.tripType
        val depDate = intent.departingDate
        val retDate = intent.returningDate
        val originCity = tabResult.tempTravelDatesState.origin.cityCode
        val destinationCity = tabResult.tempTravelDatesState.destination.cityCode

        val priceResponse =
            if (!emitOnly) {
                // With no departing date no fare request is made. priceResponse is then null, and
                // the key check below returns early.
                if (depDate != null) {
                    val flightFare= FlightSearchFetcher(calendarRepository).fetchFlights(
                            requestPriceKey, fareClass, intent.tripType, originCity, destinationCity, depDate, retDate
                        )
                    flightFare
                } else null
            } else {
                val calendarPrices = CalendarPriceFetcher(calendarRepository).fetchCalendarPrices(
                        requestPriceKey, fareClass, tripType, originCity, destinationCity
                        )
                calendarPrices
            }

        // A response for an outdated request key is ignored
        val priceJobKey = priceResponse?.first
        // Also true when priceResponse is null, because a null key never equals the stored string.
        val isCancelled = priceJobKey != requestPriceKey
        if (isCancelled) return

        val result = priceResponse?.second
        // Prices are used only when the result reports success and rawValue casts to a map.
        // Otherwise the tab receives an empty map.
        val data = if (result?.isSuccess == true) {
            @Suppress("UNCHECKED_CAST")
            result.rawValue as? Map<String, DatePrice>
        } else {
            null
        }

        val error = result?.error

        // An empty map is still applied, so a failed or empty response replaces the tab's prices
        // rather than leaving earlier ones.
        val (tabResultUpdate, tabEffectsUpdate) = tabResult.withPrices(data ?: emptyMap())
        emitTravelDates(
            tabResultUpdate, false
        )
        
        tabEffectsUpdate.forEach { effect -> executeEffect(effect) }
    }

    suspend fun handleFlightRemoval(intent: BottomSheetSettings) {
        // Tells withDateIntent whether a card date is being edited. This is the same check
        // handleTripTypeChange makes, but without the page type condition.
        val isDateSelectionMode = isSelectingDate()
        val (tabResult, tabEffects) = currentTab().withDateIntent(intent, isDateSelectionMode)

        emitTravelDates(
            tabResult, false
        )

        tabEffects.forEach { effect -> executeEffect(effect) }
    }

    suspend fun handleFlightAdd(intent: SelectDateIntent) {
        val isDateSelectionMode = isSelectingDate()
        // As in handleFlightRemoval, the edit-mode flag is passed so the departure date update can
        // take the card date case into account.
        val (tabResult, tabEffects) = currentTab().withDepartureDate(intent, isDateSelectionMode)

        emitTravelDates(
            tabResult, false
        )

        tabEffects.forEach { effect -> executeEffect(effect) }
    }

    suspend fun handleFlightReset(intent: RouteIntent) {
        val (tabResult, tabEffects) = currentTab().withRouteSearch(intent)

        // Unlike the other handlers, this emits only the confirmed dates and leaves the panel's
        // temp dates as they were.
        emitTravelDates(
            tabResult, true, false
        )

        tabEffects.forEach { effect -> executeEffect(effect) }
    }

    // Check if user is selecting a date
    fun isSelectingDate(): Boolean {
        // True when either target is set with field DATE, whatever the page type. Targets on other
        // fields do not count.
        val isMulticityDateSearch = currentMultiCitySelectionTarget()?.field == SearchField.DATE
        val isStopOverDateSearch = currentStopOverSelectionTarget()?.field == SearchField.DATE
        return isMulticityDateSearch || isStopOverDateSearch 
    }
}
