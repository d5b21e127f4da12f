/*
 * Turns LocalDates and date strings into display text. It fills a template: formatDate and
 * formatDatePadded pass the template through the replace* helpers in a fixed order, and each
 * helper swaps every token in its list for a localized name or a number via replaceFormat. The
 * string-based entry points (formatIsoDate, formatDateString, formatYearMonth) build a LocalDate
 * and then hand it to formatDate. The other methods use java.time patterns directly. No method
 * throws on bad input; each one returns either "" or the input unchanged.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import app.fare.model.Month2
import com.jallenex.mobile.core.utils.DateFormatPattern
import localization.LocalizedStrings
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormatter {

    private val shortWeekdayFormats = listOf(
        DateFormatPattern.DATE_FORMAT_WEEK.format,
        "EE"
    )

    private val fullWeekdayFormats = listOf(
        DateFormatPattern.DATE_FORMAT_FULL_NAME_WEEK.format
    )

    private val shortMonthFormats = listOf(
        DateFormatPattern.DATE_FORMAT_THREE_CHAR_MONTH.format,
        DateFormatPattern.DATE_FORMAT_MONTH.format,
        "mmm"
    )

    private val fullMonthFormats = listOf(
        DateFormatPattern.DATE_FORMAT_FULL_NAME_MONTH.format,
        "mmmm"
    )

    /**
     * The day tokens are shared by replaceDayOfMonth (unpadded) and replacePaddedDay
     * (zero-padded), so formatDate and formatDatePadded differ only in the day step.
     */
    private val dayFormats = listOf(
        DateFormatPattern.DATE_FORMAT_DAY.format,
        "DD"
    )

    private val yearFormats = listOf(
        DateFormatPattern.DATE_FORMAT_YEAR.format,
        "YYYY"
    )

    /**
     * Full names are replaced before short ones. replaceFormat rejects a match only when a whole
     * extra copy of the token sits right beside it, so "mmm" would still match inside "mmmm" if
     * "mmmm" were left in place. Example: for 2024-03-05 the template "DD mmm YYYY" becomes "5
     * <short month label> 2024".
     */
    fun formatDate(date: LocalDate?, outputFormat: String): String {
        if (date == null) return ""
        var result = outputFormat
        result = replaceWeekdayName(result, date)
        result = replaceShortWeekday(result, date)
        result = replaceMonthName(result, date)
        result = replaceShortMonth(result, date)
        result = replaceDayOfMonth(result, date)
        result = replaceYear(result, date)

        return result
    }

    /**
     * Same steps as formatDate, except the day is padded to two digits, so 5 becomes "05" and "DD"
     * yields "05".
     */
    fun formatDatePadded(date: LocalDate?, outputFormat: String): String {
        if (date == null) return ""
        var result = outputFormat
        result = replaceWeekdayName(result, date)
        result = replaceShortWeekday(result, date)
        result = replaceMonthName(result, date)
        result = replaceShortMonth(result, date)
        result = replacePaddedDay(result, date)
        result = replaceYear(result, date)

        return result
    }

    /**
     * Parses the input with the fixed full-date pattern in English. The output pattern uses the
     * default locale. If parsing fails or the output pattern is invalid, the input string is
     * returned unchanged.
     */
    fun reformatDateTime(dateTime: String, outputFormat: String): String {
        val formatter = DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format, Locale.ENGLISH)
        return try {
            val parsedDate = LocalDateTime.parse(dateTime, formatter)
            parsedDate.format(DateTimeFormatter.ofPattern(outputFormat))
        } catch (_: Exception) {
            dateTime
        }
    }

    /**
     * Keeps only the text before "T" and needs exactly three "-" parts. For example,
     * "2024-03-05T10:00" becomes 2024, 3, 5. Non-numeric parts or an impossible date such as month
     * 13 throw, and the method then returns "".
     */
    fun formatIsoDate(dateTime: String, outputFormat: String): String {
        try {
            val date = dateTime.split("T").firstOrNull() ?: return ""
            val parts = date.split("-")
            if (parts.size == 3) {
                return formatDate(
                    LocalDate.of(parts[0].toInt(), parts[1].toInt(), parts[2].toInt()),
                    outputFormat
                )
            }
        } catch (_: Exception) { }
        return ""
    }

    /**
     * Unlike reformatDateTime, a parse failure here gives "" rather than the input.
     */
    fun formatTime(
        dateTime: String,
        originFormat: String = DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format
    ): String {
        val formatter = DateTimeFormatter.ofPattern(originFormat, Locale.ENGLISH)
        return try {
            val date = LocalDateTime.parse(dateTime, formatter)
            date.format(DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_DEFAULT_TIME_VALUE.format))
        } catch (_: Exception) {
            ""
        }
    }

    fun formatDefaultDate(date: LocalDate?): String {
        if (date == null) return ""
        return try {
            date.format(DateTimeFormatter.ofPattern(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format))
        } catch (_: Exception) {
            ""
        }
    }

    // pass a date string only (e.g. "2023-02-02")
    fun formatDateString(dateStr: String, outputFormat: String): String {
        try {
            val parts = dateStr.split("-")
            if (parts.size == 3) {
                return formatDate(
                    LocalDate.of(parts[0].toInt(), parts[1].toInt(), parts[2].toInt()),
                    outputFormat
                )
            }
        } catch (_: Exception) {
            // Ignore the exception and return the original string
        }
        // Any other shape, or any parse failure, returns the input string unchanged. formatIsoDate
        // returns "" in the same cases.
        return dateStr
    }

    /**
     * Formats the first day of the month with the localized month-year template, so only the month
     * and year tokens matter; null gives "".
     */
    fun formatYearMonth(yearMonth: YearMonth?) = if (yearMonth != null) {
        val date = yearMonth.atDay(1)
        formatDate(date, LocalizedStrings.getString("tsp.mobile.common.dateFormatMMMYYYY"))
    } else {
        ""
    }

    /**
     * Both the input pattern and the output pattern use the default locale; a mismatch between
     * input and pattern gives "".
     */
    fun parseToDefaultDate(dateStr: String, inputFormat: String): String {
        return try {
            LocalDate.parse(dateStr, DateTimeFormatter.ofPattern(inputFormat))
                .format(DateTimeFormatter.ofPattern(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format))
        } catch (_: Exception) {
            ""
        }
    }

    fun replaceDayOfMonth(input: String, date: LocalDate): String {
        var result = input
        val day = date.dayOfMonth
        dayFormats.forEach { format ->
            result = replaceFormat(result, format, day.toString())
        }
        return result
    }

    fun replacePaddedDay(input: String, date: LocalDate): String {
        var result = input
        val day = date.dayOfMonth
        dayFormats.forEach { format ->
            result = replaceFormat(result, format, day.toString().padStart(2, '0'))
        }
        return result
    }

    fun replaceMonthName(input: String, date: LocalDate): String {
        var result = input
        val month = date.monthValue
        val monthName = Month2.getMonthLabel(month)
        fullMonthFormats.forEach { format ->
            result = replaceFormat(result, format, monthName)
        }
        return result
    }

    fun replaceWeekdayName(input: String, date: LocalDate): String {
        var result = input
        // Looks up the localized name by the enum name (for example "TUESDAY"), ignoring case.
        val day = LocalizedStrings.findValueMatching(
            selectorTag = "tsp.mobile.fullWeekdaySelector",
            selectorValue = date.dayOfWeek.name,
            ignoreCase = true
        )
        fullWeekdayFormats.forEach { format ->
            result = replaceFormat(result, format, day)
        }
        return result
    }

    // Replaces the pattern only where it is not directly preceded or followed by another copy of itself
    fun replaceFormat(input: String, pattern: String, value: String): String {
        // Escaping makes the pattern's characters literal, and escapeReplacement stops a "$" or
        // "\" in the value from being read as a group reference.
        val escaped = Regex.escape(pattern)
        return Regex("(?<!$escaped)$escaped(?!$escaped)").replace(input, Regex.escapeReplacement(value))
    }

    fun replaceShortMonth(input: String, date: LocalDate): String {
        var result = input
        val month = date.monthValue
        val shortMonth = Month2.getShortMonthLabel(month)
        shortMonthFormats.forEach { format ->
            result = replaceFormat(result, format, shortMonth)
        }
        return result
    }

    fun replaceShortWeekday(input: String, date: LocalDate): String {
        var result = input
        val shortDay = LocalizedStrings.findValueMatching(
            selectorTag = "tsp.mobile.shortWeekdaySelector",
            selectorValue = date.dayOfWeek.name,
            ignoreCase = true
        )
        shortWeekdayFormats.forEach { format ->
            result = replaceFormat(result, format, shortDay)
        }
        return result
    }

    fun replaceYear(input: String, date: LocalDate): String {
        var result = input
        val year = date.year
        yearFormats.forEach { format ->
            result = replaceFormat(result, format, year.toString())
        }
        return result
    }
}
