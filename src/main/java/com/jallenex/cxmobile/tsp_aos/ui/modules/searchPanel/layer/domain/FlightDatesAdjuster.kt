/*
 * Recomputes the route and date error codes on lists of multi-city and stopover flight cards. It
 * walks the cards in order so that each date is checked against the latest earlier non-null date.
 * Both list methods use locationErrorCode and dateErrorCode, where -1 means no error. They only
 * refresh codes that are already raised, and the multi-city path passes its result through
 * MultiCityDuplicateDateChecker.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityDuplicateDateChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import app.search.SearchPanelOriginDestination
import java.time.LocalDate

object FlightDatesAdjuster {
    // MultiCity
    fun alignFlightDates(flights: List<MultiCityFlightCardState>): List<MultiCityFlightCardState> {
        if (flights.isEmpty()) return flights
        // Nothing is recomputed unless some card already shows an error. A list with no errors
        // comes back as the same instance.
        val hasTriggeredError = flights.any { flight ->
            flight.state.odErrorType != -1 ||
                flight.state.dateErrorType != -1 ||
                flight.state.dateErrorI18nKey.isNotEmpty()
        }
        if (!hasTriggeredError) return flights

        val originDestinationErrors = flights.map { flight ->
            locationErrorCode(flight.origin, flight.destination)
        }

        var previousDate: LocalDate? = flights.firstOrNull()?.departingDate

        // previousDate starts at the first card's date, but takeIf hides it for index 0, so the
        // first card is only checked for a missing date.
        val updatedFlights = flights.mapIndexed { index, flight ->
            val segmentDateError = dateErrorCode(
                departureDate = flight.departingDate,
                previousDate = previousDate.takeIf { index > 0 }
            )
            // A code at -1 stays -1, so this pass can clear or change an existing error but never
            // raises a new one.
            val updatedState = flight.state.copy(
                odErrorType = if (flight.state.odErrorType != -1) originDestinationErrors[index] else flight.state.odErrorType,
                dateErrorType = if (flight.state.dateErrorType != -1) segmentDateError else flight.state.dateErrorType
            )
            flight.copy(state = updatedState).also {
                // A null date does not move previousDate, so later cards compare against the last
                // known date. For example, cards already in error with dates 5 Mar, null and 3 Mar
                // get -1, 11 and 11.
                flight.departingDate?.let { previousDate = it }
            }
        }
        return MultiCityDuplicateDateChecker.markDuplicateDates(updatedFlights)
    }

    // StopOver
    fun alignTravelDates(flights: List<StopOverFlightCardState>): List<StopOverFlightCardState> {
        if (flights.isEmpty()) return flights
        val hasTriggeredError = flights.any { flight ->
            flight.state.odErrorType != -1 ||
                flight.state.dateErrorType != -1
        }
        // Follows the same walk as the multi-city version, but the trigger ignores
        // dateErrorI18nKey and there is no duplicate-date pass.
        if (!hasTriggeredError) return flights
        var previousDate: LocalDate? = flights.firstOrNull()?.departingDate

        return flights.mapIndexed { index, flight ->
            val updatedState = flight.state.copy(
                odErrorType = if (flight.state.odErrorType != -1) locationErrorCode(flight.origin, flight.destination) else flight.state.odErrorType,
                dateErrorType = if (flight.state.dateErrorType != -1) {
                    dateErrorCode(
                        departureDate = flight.departingDate,
                        previousDate = previousDate.takeIf { index > 0 }
                    )
                } else {
                    flight.state.dateErrorType
                }
            )
            flight.copy(state = updatedState).also {
                flight.departingDate?.let { previousDate = it }
            }
        }
    }

    /**
     * Both ends missing gives 9, a missing origin gives 0, a missing destination gives 10, and the
     * same airport code at both ends gives 3.
     */
    fun locationErrorCode(origin: SearchPanelOriginDestination?, destination: SearchPanelOriginDestination?): Int = when {
        origin == null && destination == null -> 9
        origin == null -> 0
        destination == null -> 10
        origin.airportCode == destination.airportCode -> 3
        else -> -1
    }

    /**
     * A missing date always gives 11. A date equal to the previous one passes, because isBefore is
     * strict.
     */
    fun dateErrorCode(
        departureDate: LocalDate?,
        previousDate: LocalDate?
    ): Int = when {
        departureDate == null -> 11
        previousDate == null -> -1
        departureDate.isBefore(previousDate) -> 11
        else -> -1
    }
}
