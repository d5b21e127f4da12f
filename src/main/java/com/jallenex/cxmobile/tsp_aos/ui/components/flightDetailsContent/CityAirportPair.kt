/*
 * Pairs a city name with an airport name as two plain strings.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class CityAirportPair(
    val cityName: String,
    val airportName: String
)
