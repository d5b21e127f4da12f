/*
 * Groups four arrival strings; nothing here parses, checks or formats them.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class ArrivalInfo(
    val arrivalTime: String,
    val arrivalTimeDayDiff: String,
    val arrivalCode: String,
    val arrivalAirportTerminal: String
)
