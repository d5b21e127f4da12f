/*
 * Turns booking data into display text. ISO date-time strings become localized dates, names fill a
 * localized template, and bound lists become a single date or a date range. Date patterns and the
 * name template come from LocalizedStrings.
 */
package app.tsp.overview

import app.booking.state.replaceAll
import modifiers.wrapBold
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import localization.LocalizedStrings
import tsp.model.TspBound
import java.time.LocalDateTime

/**
 * Formatting/display utilities.
 */
object DisplayFormatter {

    /**
     * Null or empty input gives "". A string that does not parse as a LocalDateTime is returned
     * unchanged.
     */
    fun formatDate(dateString: String?, pattern: String): String {
        if (dateString.isNullOrEmpty()) return ""
        return try {
            val date = LocalDateTime.parse(dateString).toLocalDate()
            DateFormatter.formatDate(date, pattern)
        } catch (e: Exception) {
            dateString
        }
    }

    fun formatName(firstName: String, lastName: String): String {
        val format = LocalizedStrings.getLocalizedString("tsp.mobile.common.nameFormat")
        return format.replaceAll(
            mapOf(
                "{{firstName}}" to firstName.trim(),
                "{{lastName}}" to lastName.trim()
            )
        )
    }

    /**
     * No separator is added, so code "AB" and value "12" give "AB" followed by a bolded "12".
     */
    fun prependCode(value: String, code: String): String = "$code${value.wrapBold()}"

    fun formatDateRange(bounds: List<TspBound>): String {
        if (bounds.isEmpty()) return ""

        val first = bounds.firstOrNull()
        val last = bounds.lastOrNull()

        val departure = if (bounds.size == 1) {
            first?.let { formatDate(it.flights.firstOrNull()?.departure?.dateTime, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")) }
        } else {
            // With two or more bounds, the first departure of the first bound and the first
            // departure of the last bound are joined by " - ". A missing date leaves its side
            // empty, so only " - " and the other date remain.
            val dep = first?.let { formatDate(it.flights.firstOrNull()?.departure?.dateTime, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")) }.orEmpty()
            val ret = last?.let { formatDate(it.flights.firstOrNull()?.departure?.dateTime, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM")) }.orEmpty()
            "$dep - $ret"
        }

        return departure.orEmpty()
    }
}
