/*
 * Date helpers built on java.time. formatDate formats a calendar date with a pattern, and
 * yearsSince counts whole years between today and a date string that uses a given pattern.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.mobile.core.utils.DateFormatPattern
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

object DateUtils {
    fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int, outputFormat: String): String {
        val formatter = DateTimeFormatter.ofPattern(outputFormat)
        // LocalDate.of throws DateTimeException when the month or day is out of range.
        val localDate = LocalDate.of(year, monthOfYear, dayOfMonth)
        return localDate.format(formatter)
    }

    fun yearsSince(
        date: String,
        timeZoneId: String? = null,
        dateFormat: String = DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
    ): Long {
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        // Any non-empty zone id takes today's date in that zone
        val today = if (timeZoneId.isNullOrEmpty()) {
            LocalDate.now().format(formatter)
        } else {
            LocalDate.now(ZoneId.of(timeZoneId)).format(formatter)
        }
        // Today is formatted and parsed again with the same pattern, so both dates keep only what
        // that pattern holds.
        val todayDate = LocalDate.parse(today, formatter)
        val targetDate = LocalDate.parse(date, formatter)
        // abs makes past and future dates count the same. A date one day short of four years away
        // gives 3.
        return abs(ChronoUnit.YEARS.between(todayDate, targetDate))
    }
}
