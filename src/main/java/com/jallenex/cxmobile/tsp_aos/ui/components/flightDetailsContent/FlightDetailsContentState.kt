/*
 * Holds two header strings and the ordered segments the flight-details screen renders.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class FlightDetailsContentState(
    val odName: String,
    val journeyDuration: String,
    val segmentList: List<SegmentInfo>
) {
    companion object {
        /**
         * Empty starting value with blank strings and no segments.
         */
        val INIT = FlightDetailsContentState("", "", listOf())
    }
}
