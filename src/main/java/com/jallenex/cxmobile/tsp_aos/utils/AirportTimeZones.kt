package com.jallenex.cxmobile.tsp_aos.utils

import com.jallenex.mobile.utils.TimezoneHelper
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Resolves time zones for airport codes, defaulting to Hong Kong.
 */
object AirportTimeZones {

    /**
     * An unknown code, or a map that was never loaded, falls back to Hong Kong time.
     */
    fun getTimeZoneId(airportCode: String): String = TimezoneHelper.getTimeZoneByAirportCode(airportCode)

    fun currentTimeAt(airportCode: String): ZonedDateTime
        = ZonedDateTime.now(ZoneId.of(getTimeZoneId(airportCode)))
}
