/*
 * Carries a suggested outbound and inbound date with its price and currency, and merges those
 * dates with the dates the user asked for.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data

import java.time.LocalDate

data class CalneDorDateShiftSuggestion(
    val outboundDate: String?,
    val inboundDate: String?,
    val currencyCode: String,
    val displayPrice: String
) {
    /**
     * Each side takes the suggested date when it is present and the requested date otherwise.
     * Suggested strings are parsed as ISO dates, and a malformed one throws.
     */
    fun resolveDates(
        requestedDepartureDate: LocalDate?,
        requestedReturnDate: LocalDate?
    ): Pair<LocalDate?, LocalDate?> {
        return Pair(
            outboundDate?.let { LocalDate.parse(it) } ?: requestedDepartureDate,
            inboundDate?.let { LocalDate.parse(it) } ?: requestedReturnDate
        )
    }
}
