package com.jallenex.cxmobile.tsp_aos.utils

import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Resolves time zones for airport codes, defaulting to Hong Kong.
 */
object AirportTimeZones {

    // airportCode -> tzId map
    private var timeZoneMapping: Map<String, String>? = null

    /**
     * An unknown code, or a map that was never loaded, falls back to Hong Kong time.
     */
    fun getTimeZoneId(airportCode: String): String = timeZoneMapping?.get(airportCode) ?: "Asia/Hong_Kong"

    fun currentTimeAt(airportCode: String): ZonedDateTime
        = ZonedDateTime.now(ZoneId.of(getTimeZoneId(airportCode)))
}
