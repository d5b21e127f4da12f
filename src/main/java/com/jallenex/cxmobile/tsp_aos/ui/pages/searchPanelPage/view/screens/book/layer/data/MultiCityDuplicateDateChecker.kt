package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

/**
 * Flights whose date occurs at least [MULTI_CITY_DUPLICATE_DATE_THRESHOLD] times get the duplicate-date
 * error key in their selection box; all other flights get it cleared.
 */
fun markDuplicateDates(
    flights: List<MultiCityFlightCardState>,
): List<MultiCityFlightCardState> {
    // Null dates are dropped before counting, so flights without a date never count toward a
    // duplicate. With dates A, A, A, B, only A reaches the threshold of 3.
    val duplicatedDates =
        flights
            .mapNotNull { it.departingDate }
            .groupingBy { it }
            .eachCount()
            .filter { (_, count) -> count >= MULTI_CITY_DUPLICATE_DATE_THRESHOLD }
            .keys
    return flights.map { flight ->
        val errorKey =
            when {
                // The null check keeps dateless flights from matching. Every other flight gets an
                // empty key, so earlier errors are cleared.
                flight.departingDate != null && duplicatedDates.contains(flight.departingDate) ->
                    "tsp.mobile.searchPanel.complexItinerary.date.duplicate.error"
                else -> ""
            }
        flight.copy(
            state = flight.state.copy(dateErrorI18nKey = errorKey),
        )
    }
}

private const val MULTI_CITY_DUPLICATE_DATE_THRESHOLD = 3

/**
 * markDuplicateDates above, under the object name its callers use.
 */
object MultiCityDuplicateDateChecker {
    fun markDuplicateDates(flights: List<MultiCityFlightCardState>): List<MultiCityFlightCardState> =
        com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.markDuplicateDates(flights)
}
