/*
 * Formats dates, member ids and mile counts for display. It falls back to the input, an empty
 * string, or "0" when the value cannot be formatted.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import localization.LocalizedStrings

object FormatUtils {

    private const val DEFAULT_MILES = "0"

    /**
     * Parses with inputFormat and formats with outputFormat in the given locale, or in the profile
     * locale when none is given.
     */
    fun formatDate(dateString: String,
                   inputFormat: String = "yyyy-MM-dd",
                   outputFormat: String = LocalizedStrings.getLocalizedString("profile.common.shortDateFormat"),
                   formatLocale: Locale? = null): String {
        return try {
            val dateFormatter = DateTimeFormatter.ofPattern(inputFormat)
            val localDate = LocalDate.parse(dateString, dateFormatter)

            val targetFormatter = DateTimeFormatter.ofPattern(outputFormat, formatLocale ?: LrpProfileUtils.getLocale())
            localDate.format(targetFormatter)
        } catch (e: Exception) {
            // On any parse or pattern failure, the original string is returned unchanged.
            dateString
        }
    }

    /**
     * Ids longer than six characters get spaces inserted, so "123456789" becomes "123 456 789".
     * Shorter or null ids return an empty string.
     */
    fun formatMemberId(memberIdString: String?): String {
        return if ((memberIdString?.length ?: 0) > 6) {
            StringBuffer(memberIdString ?: "").apply {
                // The second insert index already counts the first space.
                insert(3, " ")
                insert(7, " ")
            }.toString()
        } else {
            ""
        }
    }

    /**
     * Rounds to an integer with locale grouping, so "12345.6" gives "12,346" in a US locale. Null
     * or non-numeric input gives "0".
     */
    fun formatMiles(milesNumber: String?): String {
        return runCatching {
            NumberFormat.getIntegerInstance().format(milesNumber?.toDouble())
        }.getOrElse { DEFAULT_MILES }
    }
}
