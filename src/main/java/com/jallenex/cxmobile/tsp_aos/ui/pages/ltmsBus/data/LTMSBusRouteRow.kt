/*
 * Describes one leg of a bus trip: stations, flight and bus dates, whether each end is locked, and
 * separate station and date validation errors.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import java.time.LocalDate

data class BusRouteRow(
    val origin: BusStation? = null,
    val destination: BusStation? = null,
    val flightDate: String? = null,
    val busDate: LocalDate? = null,
    val fixedOrigin: Boolean = false,
    val fixedDestination: Boolean = false,
    val stationError: BusValidationError = BusValidationError.NONE,
    val dateError: BusValidationError = BusValidationError.NONE
)
