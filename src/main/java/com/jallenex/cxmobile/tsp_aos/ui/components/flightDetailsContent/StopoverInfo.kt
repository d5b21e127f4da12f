/*
 * Stopover flag plus lists of city-airport pairs and station names, either of which may be null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class StopoverInfo(
    val hasStopover: Boolean,
    val stopoverList: List<CityAirportPair>?,
    val trainStationList: List<String>?
)
