package com.jallenex.mobile.olss.utils

import app.booking3.AppUtils
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.tl.uicomponent.utils.UrlUtils
import com.orhanobut.logger.Logger
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Handler for date formatting and localization utilities.
 * Provides methods to format date and time strings with locale-specific formatting applied.
 */
object DateFormatHandler {
    private const val TAG = "DateFormatHandler"
    const val TIMEZONE_GMT = "GMT"
    private val DAY_IN_MONTH = DateFormatPattern.DATE_FORMAT_DAY.format
    private val MONTH = DateFormatPattern.DATE_FORMAT_MONTH.format
    private val WEEK = DateFormatPattern.DATE_FORMAT_WEEK.format
    private val TIME = DateFormatPattern.DATE_FORMAT_TIME.format
    private val YEAR = DateFormatPattern.DATE_FORMAT_YEAR.format

    /**
     * Formats a locales formatter corresponding date time string.
     *
     * @param dateFormat Format string used to parse [standardDate] (e.g., "yyyy-MM-dd'T'HH:mm:ss").
     * @param standardDate The raw date string to format.
     * @param localesFormat Target format pattern containing locale-specific placeholders
     *        (e.g., "E, dd MMM yyyy HH:mm").
     * @param timeZone Optional time zone to apply to the parsed date. When null, GMT is used.
     * @return A localized, formatted date/time string, or an empty string if inputs are invalid.
     */
    fun formatLocalizedDate(
        dateFormat: String,
        standardDate: String,
        localesFormat: String,
        timeZone: TimeZone?
    ): String {
        // Parsing happens before the emptiness checks, so an unparseable date also returns an
        // empty string.
        val dateTime = AppUtils.parseDate(standardDate, dateFormat)

        if (UrlUtils.isNullOrEmpty(standardDate) || UrlUtils.isNullOrEmpty(localesFormat) || dateTime == null) {
            return ""
        }

        // Extract date components from the format string to check lengths
        val monthFormat = extractDatePart(localesFormat, MONTH)
        val dayFormat = extractDatePart(localesFormat, DAY_IN_MONTH)
        val weekFormat = extractDatePart(localesFormat, WEEK)
        val timeFormat = extractDatePart(localesFormat, TIME)
        val yearFormat = extractDatePart(localesFormat, YEAR)

        // Default to GMT if no timezone provided
        val finalTimeZone = timeZone ?: TimeZone.getTimeZone(TIMEZONE_GMT)

        // Day and time use the target pattern directly; month and weekday are rendered with US
        // names so they can be matched against selector values below.
        val formattedDay = reformatDate(dateFormat, standardDate, dayFormat, finalTimeZone, null)
        var formattedMonth = reformatDate(dateFormat, standardDate,
            DateFormatPattern.DATE_FORMAT_MONTH.format, finalTimeZone, Locale.US)
        var formattedWeek = reformatDate(dateFormat, standardDate,
            DateFormatPattern.DATE_FORMAT_FULL_NAME_WEEK.format, finalTimeZone, Locale.US)
        var formattedTime = reformatDate(dateFormat, standardDate, timeFormat, finalTimeZone, null)
        val formattedYear = reformatDate(dateFormat, standardDate,
            DateFormatPattern.DATE_FORMAT_YEAR.format, finalTimeZone, null)

        // Numeric months (fewer than three letters) use short month labels only when a day is also
        // shown; "MMM" or longer uses full month labels.
        formattedMonth = if (monthFormat.length < 3 && dayFormat.length > 0) {
            findSelectorLabel("common.shortMonthSelectorMobile", formattedMonth)
        } else if (monthFormat.length >= 3) {
            findSelectorLabel("common.monthSelector", formattedMonth)
        } else {
            formattedMonth
        }

        // Weekday short labels apply for up to three letters alongside a day; more than three
        // letters uses full weekday labels.
        formattedWeek = if (weekFormat.length <= 3 && dayFormat.length > 0) {
            findSelectorLabel("common.shortWeekdaySelector", formattedWeek)
        } else if (weekFormat.length > 3) {
            findSelectorLabel("common.fullWeekdaySelector", formattedWeek)
        } else {
            formattedWeek
        }

        // Replacements are plain substring replaces applied in order month, day, week, time, year,
        // so a replaced label containing a later pattern letter can be altered by a later step.
        val replaceMonthCompletedFormat = if (monthFormat.length > 0) {
            localesFormat.replace(monthFormat, formattedMonth)
        } else {
            localesFormat
        }

        val replaceDayCompletedFormat = if (dayFormat.length > 0) {
            replaceMonthCompletedFormat.replace(dayFormat, formattedDay)
        } else {
            replaceMonthCompletedFormat
        }

        val replaceWeekCompletedFormat = if (weekFormat.length > 0) {
            replaceDayCompletedFormat.replace(weekFormat, formattedWeek)
        } else {
            replaceDayCompletedFormat
        }

        val replaceTimeCompletedFormat = if (timeFormat.length > 0) {
            replaceWeekCompletedFormat.replace(timeFormat, formattedTime)
        } else {
            replaceWeekCompletedFormat
        }

        val localizeFormatCompletedDate = if (yearFormat.length > 0) {
            replaceTimeCompletedFormat.replace(yearFormat, formattedYear)
        } else {
            replaceTimeCompletedFormat
        }

        return localizeFormatCompletedDate
    }

    /**
     * Formats a standard date corresponding to a localized format defined inside brackets.
     * Strips surrounding brackets from [localesFormat] and uses the full date-time value
     * format to parse [standardDate].
     *
     * @param standardDate The raw date string to format.
     * @param localesFormat Locale format wrapped in square brackets (e.g., "[ddMMMyyyy]").
     * @param timeZone Optional time zone to apply to the parsed date.
     * @return A localized, formatted date/time string.
     */
    fun formatBracketedDate(
            standardDate: String,
            localesFormat: String,
            timeZone: TimeZone?
    ): String {
        // All brackets are removed, including any inside the pattern, e.g. "[ddMMMyyyy]" becomes
        // "ddMMMyyyy".
        val cleanFormat = localesFormat.replace("[", "").replace("]", "")
        return formatLocalizedDate(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.format, standardDate, cleanFormat, timeZone)
    }

    /**
     * Reformats a date string from one format to another.
     *
     * @param dateFormat Format string used to parse [standardDate].
     * @param standardDate The raw datetime string.
     * @param outputFormatter Target output format.
     * @param timeZone The timezone context for the conversion.
     * @param inputLocale Optional locale used to parse [standardDate] and to format the output.
     * @return The reformatted date string, or an empty string if parsing fails.
     */
    fun reformatDate(
        dateFormat: String?,
        standardDate: String?,
        outputFormatter: String?,
        timeZone: TimeZone?,
        inputLocale: Locale?
    ): String {
        // Both parsing and output honour inputLocale; without it the device default locale is used.
        val outputFormat = SimpleDateFormat(outputFormatter, inputLocale ?: Locale.getDefault())
        val inputFormat = if (inputLocale != null) {
            SimpleDateFormat(dateFormat, inputLocale)
        } else {
            SimpleDateFormat(dateFormat, Locale.getDefault())
        }
        // A null time zone leaves both formatters on the device default zone.
        timeZone?.let {
            inputFormat.timeZone = it
            outputFormat.timeZone = it
        }
        try {
            // A null parse result falls through to the empty string, same as a parse failure.
            inputFormat.parse(standardDate)?.let { outputFormat.format(it) }?.let { return it }
        } catch (e: ParseException) {
            Logger.e(TAG, "ParseException when parsing date: $standardDate with format: $dateFormat. Error: ${e.message}")
        }
        return ""
    }

    /**
     * Renders a last-update timestamp using a localized format template.
     * The template may use the keys datetime, date, time and timezone.
     *
     * @param mLastUpdateTime The raw datetime string (ISO-like) to parse.
     * @param localizedFormat Localization key for the format template.
     * @return Rendered last-updated time string.
     */
    fun renderLastUpdateTime(mLastUpdateTime: String, localizedFormat: String): String? {
        val mCalendar = Calendar.getInstance()
        val timezone = TimeZone.getDefault()
        // If parsing fails the calendar keeps the current time, so the offset is computed for now.
        AppUtils.parseDate(mLastUpdateTime, "yyyy-MM-dd'T'HH:mm:ssZ")?.let { mCalendar.time = it }

        val formatTemplate = LocalizedStrings.getLocalizedString(localizedFormat)

        // Use Mustache to execute the last update time with replacer
        val template = Mustache.compiler().defaultValue("").compile(formatTemplate)

        val context = HashMap<String, String>()
        context["datetime"] = formatBracketedDate(mLastUpdateTime,
                LocalizedStrings.getLocalizedString("common.dateTimeFormat"), timezone)
        context["date"] = formatBracketedDate(mLastUpdateTime,
                LocalizedStrings.getLocalizedString("flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampDateFormat"), timezone)
        context["time"] = formatBracketedDate(mLastUpdateTime,
                LocalizedStrings.getLocalizedString("flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampTimeFormat"), timezone)
        context["timezone"] = formatTimeZoneOffset(mCalendar)
        return template.execute(context)
    }

    /**
     * Renders a timestamp (epoch seconds) using a localized format template.
     * The timestamp is converted to a datetime string before applying [renderLastUpdateTime].
     *
     * @param lastUpdateTime Epoch timestamp in seconds.
     * @param localizedFormat Localization key for the format template.
     * @return Rendered last-updated time string, or an empty string if rendering fails.
     */
    fun renderTimestamp(lastUpdateTime: String, localizedFormat: String): String {
        // Epoch seconds are multiplied by 1000 for milliseconds; a non-numeric string throws
        // NumberFormatException here.
        val mLastUpdateTime = DateFormatUtils.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE, null).format(lastUpdateTime.toLong() * 1000L)
        return renderLastUpdateTime(mLastUpdateTime, localizedFormat) ?: ""
    }

    /**
     * Finds the localized display label for a selector value.
     *
     * @param key Localization key for selector entries.
     * @param selectorValue The selector value to match (e.g., code or abbreviation).
     * @return The display label if found; otherwise an empty string.
     */
    fun findSelectorLabel(key: String, selectorValue: String?): String {
        // The first entry whose value matches wins; a null key result or no match gives an empty
        // string.
        LocalizedStrings.getEntries(key)?.forEach { selectorModel ->
            val label = selectorModel.label
            val value = selectorModel.value
            if (value == selectorValue) {
                return label
            }
        }
        return ""
    }

    /**
     * Extracts the date part from format string (e.g., "MMM" from "E, dd MMM yyyy HH:mm:ss")
     *
     * @param formatString The full format string
     * @param datePart The date part to extract (e.g., "MMM", "EEE", "E", "dd", "yyyy")
     * @return The matched date part or empty string if not found
     */
    fun extractDatePart(formatString: String?, datePart: String): String {
        // Regex quantifier binds only to the last character, so "dd" matches "ddd" up to "dddddd";
        // the first match in the string is returned.
        val pattern = "$datePart{1,5}"  // Last character of datePart repeated 1 to 5 times
        val regex = java.util.regex.Pattern.compile(pattern)
        val matcher = regex.matcher(formatString)
        return if (matcher.find()) {
            matcher.group()
        } else {
            ""
        }
    }


    /**
     * Formats the time zone offset relative to UTC in whole hours.
     * Returns a string like "+8" or "-5".
     *
     * @param mCalendar Calendar instance to evaluate at its current time.
     * @return Formatted offset string (e.g., "+8", "-5").
     */
    fun formatTimeZoneOffset(
            mCalendar: Calendar
    ): String {
        val timeZoneOffsetInMilli = TimeZone.getDefault().getOffset(mCalendar.timeInMillis)
        val sign = if (timeZoneOffsetInMilli >= 0) "+" else "-"
        // Integer division drops minutes, so a +5:30 offset renders as "+5" and -3:30 as "-3".
        val hours = String.format(Locale.getDefault(), "%01d", Math.abs(timeZoneOffsetInMilli / (1000 * 60 * 60)))
        return sign + hours
    }
}
