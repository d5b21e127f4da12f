/*
 * Holds the state of one stopover flight card: the chosen origin, destination and date, plus a
 * SearchPanelMultiCitySelectionBoxState with the text the card displays. The companion's create
 * builds a card and fills those display strings from the localized helpers and the given origin
 * and date. The helpers are public, so the same labels and date text can be rebuilt outside
 * create.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import app.search.SearchPanelMultiCitySelectionBoxState
import app.search.SearchPanelOriginDestination
import java.time.LocalDate
import localization.getLocalizedString
import modifiers.formatDate

data class StopOverFlightCardState(
    val id: Int,
    val origin: SearchPanelOriginDestination? = null,
    val destination: SearchPanelOriginDestination? = null,
    val departingDate: LocalDate? = null,
    val stopOverDay: Int = 1,
    val stopOverBound: FlightBound = FlightBound.DEPARTURE,
    val state: SearchPanelMultiCitySelectionBoxState,
    val showRemove: Boolean = false
) {
    companion object {
        fun create(
            id: Int,
            origin: SearchPanelOriginDestination? = null,
            departingDate: LocalDate? = null
        ): StopOverFlightCardState {
            // The state box copies origin and date into display strings when the card is built, so
            // they do not follow later copies of origin or departingDate.
            return StopOverFlightCardState(
                id = id,
                origin = origin,
                departingDate = departingDate,
                state = SearchPanelMultiCitySelectionBoxState(
                    flightLabel = stopOverLabel(id),
                    originAirportCode = origin?.airportCode ?: "",
                    originCityName = origin?.cityCode ?: "",
                    departingLabel = departingOnLabel(),
                    departingValue = formatDepartureDate(departingDate)
                ),
                showRemove = id > 1
            )
        }

        /**
         * Only id 1 gets the departure label; any other number, including 0 or negatives, gets the
         * returning label.
         */
        fun stopOverLabel(boundNumber: Int): String = getLocalizedString(
            when (boundNumber) {
                1 -> "tsp.mobile.searchPanel.complexItinerary.stopOver.departure.label"
                else -> "tsp.mobile.searchPanel.complexItinerary.stopOver.returning.label"
            }
        )

        fun departingOnLabel(): String =
            getLocalizedString("tsp.mobile.searchPanel.departingOn")

        fun stopOverDaysText(): String =
            getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.days.label")

        /**
         * With no date the card shows the localized date hint instead of an empty value.
         */
        fun formatDepartureDate(departingDate: LocalDate? = null): String =
            departingDate?.formatDate()
                ?: getLocalizedString("tsp.mobile.searchPanel.complexItinerary.date.hint")
    }
}
