/*
 * Groups four departure strings; date and time stay separate, unparsed text fields.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class DepartureInfo(
    val departureTime: String,
    val departureDate: String,
    val departureCode: String,
    val departureAirportTerminal: String
)
