/*
 * Reducer helpers for a search panel's multi-city and stopover tabs. Each one takes the current
 * SearchPanelMultiCityModifyContentState, plus an intent or context value, and returns a new state
 * paired with a list of actions. That list is empty except where a bottom sheet is shown or
 * hidden. After each add or remove, the renumber functions keep card ids numbered 1..n. The
 * stopover-days sheet works on stopOverDaysState as a working copy: openDatePicker fills it,
 * selectDate and the step functions edit it, and confirmDateSelection writes it back onto the
 * card.
 */
package app.search.tabs

import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.FlightDatesAdjuster
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BoundSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardRemoved
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CardSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.CollapseCard
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TabSelected
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityDuplicateDateChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.FlightCardUtils

// Clears the departure date of every card that comes after the card with the given id
internal fun resetFlightsFrom(flights: List<MultiCityFlightCardState>, cardId: Int): List<MultiCityFlightCardState> {
    val startIndex = flights.indexOfFirst { it.id == cardId }
    // An id that matches no card leaves every card untouched.
    if (startIndex == -1) return flights
    // Position, not id value, decides which cards count as later. Example: ids 1, 2, 3 with cardId
    // 2 give startIndex 1, so only card 3 is cleared, along with its date error key and its
    // departing label and value. Cards that already have no date are not copied.
    return flights.mapIndexed { index, flight ->
        if (index > startIndex && flight.departingDate != null) flight.copy(departingDate = null, state = flight.state.copy(dateErrorI18nKey = "", departingLabel = MultiCityFlightCardState.departingOnLabel(), departingValue = MultiCityFlightCardState.formatDepartureDate())) else flight
    }
}

/**
 * Starts with one card, id 1, that has the origin prefilled and a date from getOriginDatePlusOne,
 * and passes the list through markDuplicateDates.
 */
internal fun createDefaultFlights(origin: SearchPanelOriginDestination?): List<MultiCityFlightCardState> = MultiCityDuplicateDateChecker.markDuplicateDates(listOf(MultiCityFlightCardState.create(1, origin, FlightCardDates.getOriginDatePlusOne(origin))))

/**
 * Same one-card start for the stopover tab, but without the duplicate-date pass.
 */
internal fun createDefaultStopovers(origin: SearchPanelOriginDestination?): List<StopOverFlightCardState> = listOf(StopOverFlightCardState.create(1, origin, FlightCardDates.getOriginDatePlusOne(origin)))

internal fun addSegment(state: SearchPanelMultiCityModifyContentState): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> {
    // The new card starts from the last card's destination, so after a card A to B the next card
    // leaves from B. With no cards, or on another tab, prefill is null.
    val prefill = when (state.selectedTab) {
        TripType.MULTI_CITY -> state.multiCityFlights.lastOrNull()?.destination
        TripType.STOPOVER -> state.stopOverFlights.lastOrNull()?.destination
        else -> null
    }
    return when (state.selectedTab) {
        TripType.MULTI_CITY -> {
            // Multi-city allows at most six cards; at that cap the state comes back unchanged.
            if (state.multiCityFlights.size >= 6) state to emptyList() else {
                // The id size + 1 is only a starting value, because renumberFlights then reassigns
                // ids and labels across the whole list.
                val newFlight = MultiCityFlightCardState.create(state.multiCityFlights.size + 1, prefill)
                state.copy(multiCityFlights = renumberFlights(state.multiCityFlights + newFlight)) to emptyList()
            }
        }
        TripType.STOPOVER -> {
            // Stopover allows at most two cards.
            if (state.stopOverFlights.size >= 2) state to emptyList() else {
                val newFlight = StopOverFlightCardState.create(state.stopOverFlights.size + 1, prefill)
                state.copy(stopOverFlights = renumberStopovers(state.stopOverFlights + newFlight)) to emptyList()
            }
        }
        else -> state to emptyList()
    }
}

/**
 * Drops the card whose id matches intent.cardId from the active tab's list, then renumbers.
 * Example: removing id 2 from ids 1, 2, 3 makes the old card 3 into id 2 with flightTitle(2).
 */
internal fun removeSegment(intent: CardSelected, state: SearchPanelMultiCityModifyContentState): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> = when (state.selectedTab) {
    TripType.MULTI_CITY -> {
        // The last remaining card is never removed. An id that matches no card only renumbers the
        // list.
        if (state.multiCityFlights.size <= 1) state to emptyList() else {
            val updated = state.multiCityFlights.filter { it.id != intent.cardId }
            state.copy(multiCityFlights = renumberFlights(updated)) to emptyList()
        }
    }
    TripType.STOPOVER -> {
        if (state.stopOverFlights.size <= 1) state to emptyList() else {
            val updated = state.stopOverFlights.filter { it.id != intent.cardId }
            state.copy(stopOverFlights = renumberStopovers(updated)) to emptyList()
        }
    }
    else -> state to emptyList()
}

// Swaps origin and destination of the matching card
internal fun updateSegmentSelection(intent: CardRemoved, state: SearchPanelMultiCityModifyContentState): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> = when (state.selectedTab) {
    TripType.MULTI_CITY -> {
        // The swap covers both the place objects and the codes and city names in the card's inner
        // state, so the two stay in step.
        val updatedFlights = state.multiCityFlights.map { f -> if (f.id == intent.cardId) f.copy(origin = f.destination, destination = f.origin, state = f.state.copy(originAirportCode = f.state.destinationAirportCode, originCityName = f.state.destinationCityName, destinationAirportCode = f.state.originAirportCode, destinationCityName = f.state.originCityName)) else f }
        // The steps run in a fixed order: later cards lose their dates, then duplicates are
        // marked, then alignFlightDates runs on the result.
        state.copy(multiCityFlights = FlightDatesAdjuster.alignFlightDates(MultiCityDuplicateDateChecker.markDuplicateDates(resetFlightsFrom(updatedFlights, intent.cardId)))) to emptyList()
    }
    TripType.STOPOVER -> {
        val updatedStopOvers = state.stopOverFlights.map { f -> if (f.id == intent.cardId) f.copy(origin = f.destination, destination = f.origin, state = f.state.copy(originAirportCode = f.state.destinationAirportCode, originCityName = f.state.destinationCityName, destinationAirportCode = f.state.originAirportCode, destinationCityName = f.state.originCityName)) else f }
        // Later stopover cards are cleared only when the swapped card is first in the list.
        // Swapping the second card, or an unknown id (index -1), keeps every date before
        // alignTravelDates runs.
        val final = if (updatedStopOvers.indexOfFirst { it.id == intent.cardId } == 0) FlightCardUtils.clearFlightsAfterCard(updatedStopOvers, intent.cardId) else updatedStopOvers
        state.copy(stopOverFlights = FlightDatesAdjuster.alignTravelDates(final)) to emptyList()
    }
    else -> state to emptyList()
}

/**
 * Reassigns ids 1..n by position and rebuilds each card's title and departing label and value from
 * its own date. Remove is shown on every card except the first, and duplicates are marked only
 * after renumbering.
 */
internal fun renumberFlights(flights: List<MultiCityFlightCardState>): List<MultiCityFlightCardState> = MultiCityDuplicateDateChecker.markDuplicateDates(flights.mapIndexed { idx, flight -> flight.copy(id = idx + 1, state = flight.state.copy(flightLabel = MultiCityFlightCardState.flightTitle(idx + 1), departingLabel = MultiCityFlightCardState.departingOnLabel(), departingValue = MultiCityFlightCardState.formatDepartureDate(flight.departingDate)), showRemove = idx > 0) })

/**
 * Same renumbering for stopover cards, using stopOverLabel and skipping the duplicate-date pass.
 */
internal fun renumberStopovers(flights: List<StopOverFlightCardState>): List<StopOverFlightCardState> = flights.mapIndexed { idx, flight -> flight.copy(id = idx + 1, state = flight.state.copy(flightLabel = StopOverFlightCardState.stopOverLabel(idx + 1), departingLabel = StopOverFlightCardState.departingOnLabel(), departingValue = StopOverFlightCardState.formatDepartureDate(flight.departingDate)), showRemove = idx > 0) }

internal fun openDatePicker(intent: CollapseCard, state: SearchPanelMultiCityModifyContentState, maxSelectableDays: Int): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> {
    // Searches only the stopover list, whatever tab is selected. A missing card returns the state
    // unchanged and sends no event.
    val found = state.stopOverFlights.firstOrNull { it.id == intent.cardId } ?: return state to emptyList()
    // The bound can be chosen only when there are two stopover cards. With a single card the bound
    // is forced to DEPARTURE and the sheet state is marked not configured.
    val canSelect = state.stopOverFlights.size > 1
    val newState = StopOverDaysState(cardId = found.id, selectedBound = if (canSelect) found.stopOverBound else FlightBound.DEPARTURE, selectedDays = found.stopOverDay, maxSelectableDays = maxSelectableDays, isConfigured = canSelect)
    // The same StopOverDaysState is stored and sent in the show-sheet event, so later steps edit
    // the values the sheet opened with.
    return state.copy(stopOverDaysState = newState) to listOf(SearchLayerAction2.SendEvent(SearchLayerEvent.ShowSelectStopOverDaysBottomSheet(newState)))
}

internal fun confirmDateSelection(state: SearchPanelMultiCityModifyContentState): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> {
    val d = state.stopOverDaysState
    // An unconfigured sheet always confirms with DEPARTURE, whatever bound was picked in the
    // meantime.
    val s = if (d.isConfigured) d else d.copy(selectedBound = FlightBound.DEPARTURE)
    val targetFlight = state.stopOverFlights.find { it.id == s.cardId }
    // A change counts only if the card exists and its days or bound differ, so confirming the same
    // values keeps the later cards' dates.
    val changed = targetFlight != null && (targetFlight.stopOverDay != s.selectedDays || targetFlight.stopOverBound != s.selectedBound)
    val base = state.stopOverFlights.map { f -> if (f.id == s.cardId) f.copy(stopOverDay = s.selectedDays, stopOverBound = s.selectedBound) else f }
    // Example: changing card 1 from 2 days to 3 clears the cards after card 1 through
    // clearFlightsAfterCard. After that, alignTravelDates runs and the sheet is hidden in every
    // case.
    val withReset = if (changed) FlightCardUtils.clearFlightsAfterCard(base, s.cardId) else base
    return state.copy(stopOverFlights = FlightDatesAdjuster.alignTravelDates(withReset)) to listOf(SearchLayerAction2.SendEvent(SearchLayerEvent.HideBottomSheet))
}

/**
 * Sets the chosen bound and the new limit, and pulls the current day count down to that limit: 5
 * days with a limit of 3 becomes 3. No lower bound is applied here.
 */
internal fun selectDate(intent: BoundSelected, state: SearchPanelMultiCityModifyContentState, maxSelectableDays: Int): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> = state.copy(stopOverDaysState = state.stopOverDaysState.copy(selectedBound = intent.bound, selectedDays = state.stopOverDaysState.selectedDays.coerceAtMost(maxSelectableDays), maxSelectableDays = maxSelectableDays)) to emptyList()

internal fun stepDateBack(
    state: SearchPanelMultiCityModifyContentState
): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> {

    val current = state.stopOverDaysState

    // Decrements the day count but never below 1: 3 becomes 2, and 1 stays 1.
    return state.copy(
        stopOverDaysState = current.copy(
            selectedDays = (current.selectedDays - 1).coerceAtLeast(1)
        )
    ) to emptyList()
}

internal fun stepDateForward(
    state: SearchPanelMultiCityModifyContentState
): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> {

    val current = state.stopOverDaysState

    // Increments up to the maxSelectableDays stored in stopOverDaysState, which openDatePicker or
    // selectDate set. With a limit of 3, a count of 3 stays 3.
    return state.copy(
        stopOverDaysState = current.copy(
            selectedDays = (current.selectedDays + 1).coerceAtMost(current.maxSelectableDays)
        )
    ) to emptyList()
}

/**
 * Only hides the sheet. Nothing from stopOverDaysState is written back to a card, unlike in
 * confirmDateSelection.
 */
internal fun emitCloseEffect(): List<SearchLayerAction2> {

    return listOf(
        SearchLayerAction2.SendEvent(
            SearchLayerEvent.HideBottomSheet

        )
    )
}


/**
 * Switches the tab and builds a default one-card list only when that tab's list is empty, so
 * existing cards survive a switch back. The multi-city list goes through markDuplicateDates on
 * every switch, even to other tabs.
 */
internal fun changeTripType(intent: TabSelected, state: SearchPanelMultiCityModifyContentState, prefillOrigin: SearchPanelOriginDestination?): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> = state.copy(selectedTab = intent.tab, multiCityFlights = if (intent.tab == TripType.MULTI_CITY && state.multiCityFlights.isEmpty()) createDefaultFlights(prefillOrigin) else MultiCityDuplicateDateChecker.markDuplicateDates(state.multiCityFlights), stopOverFlights = if (intent.tab == TripType.STOPOVER && state.stopOverFlights.isEmpty()) createDefaultStopovers(prefillOrigin) else state.stopOverFlights) to emptyList()

/**
 * Replaces the active tab's cards with a fresh default list built from prefillOrigin. The stopover
 * branch also resets stopOverDaysState to its defaults.
 */
internal fun prefillFromOrigin(state: SearchPanelMultiCityModifyContentState, prefillOrigin: SearchPanelOriginDestination?): Pair<SearchPanelMultiCityModifyContentState, List<SearchLayerAction2>> = when (state.selectedTab) {
    TripType.MULTI_CITY -> state.copy(multiCityFlights = prefillMultiCityFlights(state.multiCityFlights, prefillOrigin), cabinAndPassengerState = state.cabinAndPassengerState) to emptyList()
    TripType.STOPOVER -> state.copy(stopOverFlights = prefillStopovers(state.stopOverFlights, prefillOrigin), cabinAndPassengerState = state.cabinAndPassengerState, stopOverDaysState = StopOverDaysState()) to emptyList()
    else -> state to emptyList()
}

internal fun prefillMultiCityFlights(currentFlights: List<MultiCityFlightCardState>, origin: SearchPanelOriginDestination?): List<MultiCityFlightCardState> {
    // Only the first card's departure date is kept; all other cards and their routes are dropped.
    val departure = currentFlights.firstOrNull()?.departingDate
    // A non-null kept date replaces card 1's default date, so duplicates are marked again. A null
    // date leaves the getOriginDatePlusOne date in place.
    return MultiCityDuplicateDateChecker.markDuplicateDates(createDefaultFlights(origin).map { f -> if (f.id == 1 && departure != null) f.copy(departingDate = departure, state = f.state.copy(departingValue = MultiCityFlightCardState.formatDepartureDate(departure))) else f })
}

internal fun prefillStopovers(currentFlights: List<StopOverFlightCardState>, origin: SearchPanelOriginDestination?): List<StopOverFlightCardState> {
    // Keeps only the first card's date, as in the multi-city case, with no duplicate pass.
    val departure = currentFlights.firstOrNull()?.departingDate
    return createDefaultStopovers(origin).map { f -> if (f.id == 1 && departure != null) f.copy(departingDate = departure, state = f.state.copy(departingValue = StopOverFlightCardState.formatDepartureDate(departure))) else f }
}
