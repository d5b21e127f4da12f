/*
 * Composes one segment's departure, arrival, flight, transit and stopover values with its
 * TransportType; itineraryInfo is nullable, so readers must handle its absence.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

import app.fare.model.TransportType

data class SegmentInfo(
    val departureInfo: DepartureInfo,
    val arrivalInfo: ArrivalInfo,
    val flightInfo: FlightInfo,
    val transitInfo: TransitInfo,
    val stopoverInfo: StopoverInfo,
    val transportationType: TransportType,
    val itineraryInfo: ItineraryInfo?
)
