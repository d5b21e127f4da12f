package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain

import app.search.SearchPanelOriginDestination
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.utils.AirportTimeZones
import java.time.LocalDate

/*
 * Date handling for multi-city flight cards.
 *
 * 1. `clearDatesAfterCard`: every card AFTER the given card loses its date and
 *    its selection box is reset.
 *
 * 2. `alignDatesAfterCard`: cards AFTER the changed card whose date is earlier
 *    than the changed card's date lose their date and their selection box is reset.
 *
 * Cards after the changed card that are on or after its date are left untouched.
 */

private const val FIRST_FLIGHT_INDEX = 0

/**
 * Upper bound of the picker, counted from the day after the origin's current date, so the last
 * selectable day is 367 days after today at the origin.
 */
private const val HISTORICAL_MAX_SELECTABLE_DAYS = 366L

private const val NEXT_FLIGHT_OFFSET = 1L

private const val INVALID_INDEX = -1

/**
 * Clears the date of every card that comes after [cardId]'s position.
 */
fun clearDatesAfterCard(
    flights: List<MultiCityFlightCardState>,
    cardId: Int
): List<MultiCityFlightCardState> {
    // Unknown card id leaves the list unchanged and returns the same instance.
    val cardIndex = flights.indexOfFirst { it.id == cardId }
    if (cardIndex == INVALID_INDEX) return flights
    return flights.mapIndexed { index, state ->
        if (index > cardIndex && state.departingDate != null) {
            // Cards already without a date are returned as they are, so only dated later cards are
            // rebuilt with an empty date text and default selection box values.
            state.copy(
                departingDate = null,
                state = state.state.copy(
                    departingValue = MultiCityFlightCardState.Companion.formatDepartureDate(),
                    departingLabel = MultiCityFlightCardState.Companion.departingOnLabel(),
                    dateErrorI18nKey = ""
                )
            )
        } else state
    }
}

/**
 * Computes the valid [LocalDate] range [min, max] for the DatePicker of the
 * card with [cardId].
 *
 *  • min — the date of the nearest earlier card that already has one; without
 *    such a card, the origin's current date for the first card and the day
 *    after it for later cards.
 *  • max — 366 days after the day following the origin's current date.
 */
fun getDateRangeForCard(
    flights: List<MultiCityFlightCardState>,
    cardId: Int
): Pair<LocalDate, LocalDate> {
    // An unknown id gives -1 here; getOrNull then yields null, the origin falls back to the empty
    // airport code, and the sublist below becomes empty.
    val cardIndex = flights.indexOfFirst { it.id == cardId }
    val card = flights.getOrNull(cardIndex)
    val originDate = getOriginDate(card?.origin)
    val originDatePlusOne = getOriginDatePlusOne(card?.origin)

    // Layover min: nearest predecessor that already has a date
    val layoverMinDate = flights
        .subList(FIRST_FLIGHT_INDEX, cardIndex.coerceAtLeast(FIRST_FLIGHT_INDEX))
        .asReversed()
        .firstOrNull { it.departingDate != null }
        ?.departingDate

    // Upper bound: 366 days after the day following the origin's current date
    val dynamicMax = originDatePlusOne.plusDays(HISTORICAL_MAX_SELECTABLE_DAYS)

    // A dated predecessor wins over the origin-based minimum, so a layover can fall on the same
    // day as the previous flight. For example, if card 2 is dated 10 March, card 3's range starts
    // on 10 March.
    if (layoverMinDate != null) {
        // Order-based mode: min = predecessor's date, max = dynamicMax
        return Pair(layoverMinDate, dynamicMax)
    }

    // No predecessor with a date.
    // Card index 0 → min = originDate
    // Later cards → min = originDatePlusOne
    val minConstraint = if (cardIndex == FIRST_FLIGHT_INDEX) originDate else originDatePlusOne
    // The max never depends on earlier cards, so a predecessor dated later than dynamicMax would
    // give min greater than max.
    return Pair(minConstraint, dynamicMax)
}

fun getOriginDatePlusOne(origin: SearchPanelOriginDestination?): LocalDate {
    // A missing origin falls back to the empty airport code; the date then depends on how
    // AirportTimeZones handles that code.
    val now = AirportTimeZones.currentTimeAt(origin?.airportCode ?: "")
    return now.toLocalDate().plusDays(NEXT_FLIGHT_OFFSET)
}

fun getOriginDate(origin: SearchPanelOriginDestination?): LocalDate {
    val now = AirportTimeZones.currentTimeAt(origin?.airportCode ?: "")
    return now.toLocalDate()
}

/**
 * Clears the dates of cards *after* the changed card when they are earlier
 * than the changed card's date.
 */
fun alignDatesAfterCard(
    flights: List<MultiCityFlightCardState>,
    changedCardId: Int
): List<MultiCityFlightCardState> {
    val cardIndex = flights.indexOfFirst { it.id == changedCardId }
    if (cardIndex == INVALID_INDEX) return flights
    // A changed card with no date gives nothing to compare against, so the list is returned
    // unchanged.
    val newDate = flights.getOrNull(cardIndex)?.departingDate ?: return flights

    return flights.mapIndexed { index, state ->
        if (index > cardIndex && state.departingDate?.let { it < newDate } == true) {
            state.copy(
                departingDate = null,
                state = state.state.copy(
                    departingValue = MultiCityFlightCardState.Companion.formatDepartureDate(),
                    departingLabel = MultiCityFlightCardState.Companion.departingOnLabel(),
                    dateErrorI18nKey = ""
                )
            )
        } else state
    }
}

/**
 * The multi-city card date helpers above, under the object name their callers use.
 */
object FlightCardDates {
    fun clearDatesAfterCard(flights: List<MultiCityFlightCardState>, cardId: Int): List<MultiCityFlightCardState> =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.clearDatesAfterCard(flights, cardId)

    fun getDateRangeForCard(flights: List<MultiCityFlightCardState>, cardId: Int): Pair<LocalDate, LocalDate> =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.getDateRangeForCard(flights, cardId)

    fun getOriginDatePlusOne(origin: SearchPanelOriginDestination?): LocalDate =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.getOriginDatePlusOne(origin)

    fun getOriginDate(origin: SearchPanelOriginDestination?): LocalDate =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.getOriginDate(origin)

    fun alignDatesAfterCard(flights: List<MultiCityFlightCardState>, changedCardId: Int): List<MultiCityFlightCardState> =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.alignDatesAfterCard(flights, changedCardId)
}
