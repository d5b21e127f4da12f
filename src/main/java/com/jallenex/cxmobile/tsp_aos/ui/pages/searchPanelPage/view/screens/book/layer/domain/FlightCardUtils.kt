/*
 * Works on an ordered list of stop-over flight cards, finding a card by its id with indexOfFirst.
 * One function clears the route, date and error text of every card after the matched card. The
 * other works out the first and last selectable travel date for the matched card. If no card has
 * the id, the clearing function returns the list unchanged and the date range function takes its
 * first-bound branch with a null origin. The FlightCardUtils object forwards to both functions
 * under one name.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import java.time.LocalDate

private const val FIRST_BOUND_INDEX = 0
private const val INVALID_INDEX = -1
/**
 * Added to getOriginDatePlusOne's result to give the last selectable date of every range.
 */
private const val HISTORICAL_MAX_SELECTABLE_DAYS = 366L

internal fun clearFlightsAfterCard(
    flights: List<StopOverFlightCardState>,
    cardId: Int
): List<StopOverFlightCardState> {
    val removeIndex = flights.indexOfFirst { it.id == cardId }
    // An unknown id returns the same list instance, not a copy.
    if (removeIndex == INVALID_INDEX) return flights

    return flights.mapIndexed { index, flight ->
        val isPreviousCard = index <= removeIndex
        if (isPreviousCard) {
            flight
        } else {
            flight.copy(
                origin = null,
                destination = null,
                departingDate = null,
                state = flight.state.copy(
                    destinationAirportCode = "",
                    destinationCityName = "",
                    departingLabel = "",
                    departingValue = "",
                    dateErrorI18nKey = "",
                    dateErrorType = -1
                )
            )
        }
    }
}

internal fun getTravelDateRange(
    flights: List<StopOverFlightCardState>,
    cardId: Int
): Pair<LocalDate, LocalDate> {
    val index =
        flights.indexOfFirst { it.id == cardId }
    val initFlightCardState = flights.getOrNull(index)
    val startDate = getOriginDate(initFlightCardState?.origin)
    val originDatePlusOne = getOriginDatePlusOne(initFlightCardState?.origin)
    val endDate = originDatePlusOne.plusDays(HISTORICAL_MAX_SELECTABLE_DAYS)
    // This branch covers the first card (index 0) and an id that matches no card (index -1).
    return if (index <= FIRST_BOUND_INDEX) {
        startDate to endDate
    } else {
        // Later bounds start after the first bound's departure plus its stop-over days.
        val firstFlight = flights.firstOrNull()
        // The start always comes from the list's first card, not the previous card. For example, a
        // departure of 10 May with stopOverDay 3 gives 13 May. If that card has no date, the start
        // falls back to originDatePlusOne.
        val newStartDate = firstFlight?.departingDate?.plusDays(firstFlight.stopOverDay.toLong()) ?: originDatePlusOne
        newStartDate to endDate
    }
}

/**
 * The stopover card helpers above, under the object name their callers use.
 */
internal object FlightCardUtils {
    /**
     * The call names the top-level function in full because an unqualified call here would resolve
     * to this member and recurse forever.
     */
    fun clearFlightsAfterCard(flights: List<StopOverFlightCardState>, cardId: Int): List<StopOverFlightCardState> =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.clearFlightsAfterCard(flights, cardId)

    fun getTravelDateRange(flights: List<StopOverFlightCardState>, cardId: Int): Pair<LocalDate, LocalDate> =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.getTravelDateRange(flights, cardId)
}
