package com.jallenex.mobile.core.utils

import android.annotation.SuppressLint
import com.orhanobut.logger.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * `DateFormatUtils` is a utility object that provides methods for formatting and converting date strings.
 * It supports converting date strings between different formats and creating SimpleDateFormat instances.
 *
 * Constants:
 * - `TIMEZONE_GMT`: A constant string representing the GMT timezone.
 *
 * Functions:
 * - `createDateFormat`: Creates a `SimpleDateFormat` instance with the specified date format and optional locale.
 * If the format is invalid, it defaults to a standard date value format.
 *
 * - `convertDateFormat`: Converts a date string from one format to another. It takes the input date string,
 * input format, and output format, then returns the formatted date string in the desired output format.
 *
 * The `DateFormatPattern` enum is used to manage the various predefined date formats.
 */
object DateFormatUtils {
    private val TAG = DateFormatUtils::class.java.simpleName
    const val TIMEZONE_GMT = "GMT"

    @SuppressLint("SimpleDateFormat")
    fun createDateFormat(
        date: DateFormatPattern, locale: Locale? = null
    ): SimpleDateFormat {
        return try {
            if (locale == null) {
                SimpleDateFormat(date.format)
            } else {
                SimpleDateFormat(date.format, locale)
            }
        } catch (e: Exception) {
            // An invalid pattern falls back to "yyyy-MM-dd", and the requested locale is not
            // applied to it.
            return SimpleDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format)
        }
    }

    fun convertDateFormat(date: String, inputFormatter: String, outputFormatter: String): String {
        // Both sides use GMT, so no time-zone shift is applied between input and output.
        val inputDateFormat = SimpleDateFormat(inputFormatter, Locale.getDefault())
        inputDateFormat.timeZone = TimeZone.getTimeZone(TIMEZONE_GMT)
        val outputDateFormat = SimpleDateFormat(outputFormatter, Locale.getDefault())
        outputDateFormat.timeZone = TimeZone.getTimeZone(TIMEZONE_GMT)
        try {
            val dateObject = inputDateFormat.parse(date)
            return outputDateFormat.format(dateObject)
        } catch (ex: ParseException) {
            Logger.t(TAG).e(ex.stackTraceToString())
            // An unparsable input gives an empty string rather than an exception.
            return ""
        }
    }
}
