package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import app.search.SearchPanelMultiCitySelectionBoxState
import app.search.SearchPanelOriginDestination
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import localization.LocalizedStrings
import datetime.formatDate
import java.time.LocalDate

/**
 * A snapshot of a single flight row in the multi-city itinerary builder.
 */
data class MultiCityFlightCardState(
    /** Sequential index used for flight numbering. */
    val id: Int,
    /** Selected origin, if any. */
    val origin: SearchPanelOriginDestination? = null,
    /** Selected destination, if any. */
    val destination: SearchPanelOriginDestination? = null,
    /** Selected departing date; null shows the date hint. */
    val departingDate: LocalDate? = null,
    /** Pre-formatted display strings for the flight card. */
    val state: SearchPanelMultiCitySelectionBoxState,
    /** Whether a remove button should be shown. */
    val showRemove: Boolean = false,
) {
    /**
     * Display strings are built once at creation; changing origin or date afterwards does not
     * update state unless it is rebuilt with these helpers.
     */
    companion object {
        /**
         * Factory for creating a fresh flight card state entry in its default state.
         *
         * @param id  1-based slot number.
         * @param origin  Origin to pre-fill.
         * @param departingDate  Initial departing date; null = show placeholder.
         */
        fun create(
            id: Int,
            origin: SearchPanelOriginDestination? = null,
            departingDate: LocalDate? = null,
        ) = MultiCityFlightCardState(
            id = id,
            origin = origin,
            departingDate = departingDate,
            state = SearchPanelMultiCitySelectionBoxState(
                flightLabel = flightTitle(id),
                originAirportCode = origin?.airportCode.orEmpty(),
                originCityName = origin?.cityName.orEmpty(),
                departingLabel =  departingOnLabel(),
                departingValue = formatDepartureDate(departingDate),
            ),
            showRemove = id > 1,
        )

        /**
         * A null date shows the localized hint instead of a formatted date.
         */
        fun formatDepartureDate(date: LocalDate? = null): String = date?.formatDate()
            ?: LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.date.hint")

        /**
         * The template's "{{index}}" placeholder is replaced by the id as given, so passing 2
         * renders the second flight's title.
         */
        fun flightTitle(id: Int): String = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.flightTitle").renderMustache(mapOf("{{index}}" to "$id"))

        fun departingOnLabel(): String = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.departingOn")

    }
}
