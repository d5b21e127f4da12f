/*
 * Holds the state for one selection row and derives its shown text: a city name for
 * DEPARTURE_FROM, or a localized date for DEPARTURE_DATE_FROM.
 */
package com.jallenex.mobile.module.home.compose

import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.MessageHandler
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class TripPlanningDestinationSelectionViewModel(
    val selectionType: DestinationSelectionType,
    val originPlace: OriginPlace? = null,
    private val date: LocalDate? = null,
    val onTap: (() -> Unit)? = null,
) {
    val displayValue: String? get() = when (selectionType) {
        DestinationSelectionType.DEPARTURE_FROM -> originPlace?.cityName
        DestinationSelectionType.DEPARTURE_DATE_FROM -> formatDate(resolvedDate)
    }

    /**
     * With no date given, DEPARTURE_DATE_FROM resolves to today plus one day and other types to
     * today; it is recomputed on each read, so it shifts after midnight.
     */
    val resolvedDate: LocalDate get() = when (selectionType) {
        DestinationSelectionType.DEPARTURE_DATE_FROM -> date ?: defaultDate()
        else -> date ?: LocalDate.now()
    }

    // A departure date defaults to tomorrow.
    fun defaultDate(): LocalDate = LocalDate.now().plusDays(1)

    /**
     * Formats the date as yyyy-MM-dd, then hands that text, its pattern and the localized format
     * message to DateFormatHandler.
     */
    fun formatDate(d: LocalDate): String =
        DateFormatHandler.localizeDatePattern(
            "yyyy-MM-dd",
            d.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            MessageHandler.getMessage("ibe.frmIbeFlightSearchPanel.dateFormat"),
            null,
        )
}
