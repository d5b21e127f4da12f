/*
 * Fills double-brace placeholders such as {{adults}} in booking-panel or holiday URLs with
 * destination, date, adult-count and rewards values. fillPlaceholders first turns encoded %7B and
 * %7D back into braces, converts both dates from an offset timestamp to yyyy-MM-dd, and
 * URL-encodes the destination. It then replaces each wrapped key in turn. containsPlaceholderKey
 * uses the same brace decoding and the same wrapPlaceholderKey, so detecting and filling match the
 * same tokens. The object holds only constants and keeps no mutable state.
 */
package com.jallenex.mobile.module.home.util

import com.jallenex.mobile.core.utils.DateFormatUtils
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Booking-panel / holiday URL placeholders such as `{{destination}}`,
 * filled with destination, dates, adults and rewards values.
 */
object HolidayUrlPlaceholders {

    private const val DESTINATION_KEY = "destination"
    private const val LOCATION_KEY = "location"
    private const val START_DATE_KEY = "startDate"
    private const val END_DATE_KEY = "endDate"
    private const val ADULTS_KEY = "adults"
    private const val USE_REWARDS_KEY = "useRewards"

    private val HOLIDAY_PARAM_KEYS = arrayOf(
        DESTINATION_KEY,
        LOCATION_KEY,
        START_DATE_KEY,
        END_DATE_KEY,
        ADULTS_KEY,
        USE_REWARDS_KEY
    )

    private val INPUT_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    private val OUTPUT_FORMAT = "yyyy-MM-dd"

    /**
     * The check ignores case, so %7b also counts, and one encoded brace of either kind is enough
     * to return true.
     */
    fun hasEncodedPlaceholders(url: String): Boolean =
        url.contains("%7B", ignoreCase = true) || url.contains("%7D", ignoreCase = true)

    /** Restores `%7B` / `%7D` to `{` / `}`. */
    fun decodeBracePlaceholders(url: String): String {
        if (!hasEncodedPlaceholders(url)) return url
        // Only the braces are decoded and other percent escapes stay as they are; for example,
        // %7B%7Bdestination%7D%7D becomes {{destination}}.
        return url.replace("%7B", "{", ignoreCase = true).replace("%7D", "}", ignoreCase = true)
    }

    /**
     * URL-encodes the destination, with spaces as `%20`.
     */
    fun encodeDestination(destination: String): String {
        // A blank destination gives an empty string, so its placeholders are removed rather than
        // left in the URL.
        if (destination.isBlank()) return ""
        // URLEncoder turns a space into a plus sign, and this replace turns that into %20. A
        // literal plus sign in the input is already encoded as %2B, so it is not affected.
        return URLEncoder.encode(destination, StandardCharsets.UTF_8.toString()).replace("+", "%20")
    }

    fun containsPlaceholderKey(url: String): Boolean {
        val raw = decodeBracePlaceholders(url)
        return HOLIDAY_PARAM_KEYS.any { key -> raw.contains(wrapPlaceholderKey(key)) }
    }

    fun fillPlaceholders(
        url: String,
        destination: String = "",
        startDateData: String = "",
        endDateData: String = "",
        adults: Int = 1,
        useRewards: Boolean = false
    ): String {
        var holidaysURL = decodeBracePlaceholders(url)

        val parsedStartDate = DateFormatUtils.convertDateFormat(startDateData, INPUT_FORMAT, OUTPUT_FORMAT)
        // When the conversion gives an empty string, the raw start value is used unchanged.
        val parsedStartDateData = parsedStartDate.ifEmpty { startDateData }

        // An empty end date reuses the resolved start date, so the URL gets the same day for both.
        val parsedEndDateData = if (endDateData.isEmpty()) {
            parsedStartDateData
        } else {
            DateFormatUtils.convertDateFormat(endDateData, INPUT_FORMAT, OUTPUT_FORMAT).ifEmpty { endDateData }
        }

        val normalizedDestination = encodeDestination(destination)

        // The destination and location keys both get the same encoded destination.
        val placeholderValues = mapOf(
            DESTINATION_KEY to normalizedDestination,
            LOCATION_KEY to normalizedDestination,
            START_DATE_KEY to parsedStartDateData,
            END_DATE_KEY to parsedEndDateData,
            ADULTS_KEY to adults.toString(),
            USE_REWARDS_KEY to useRewards.toString(),
        )

        // Every occurrence of each token is replaced. Tokens for keys that are not in this map
        // stay in the URL.
        placeholderValues.forEach { (key, value) ->
            holidaysURL = holidaysURL.replace(wrapPlaceholderKey(key), value)
        }

        return holidaysURL
    }

    /**
     * For example, the key adults becomes {{adults}}.
     */
    fun wrapPlaceholderKey(key: String): String = "{{$key}}"
}
