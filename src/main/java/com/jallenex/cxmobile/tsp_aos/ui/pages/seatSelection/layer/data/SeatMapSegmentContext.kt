/*
 * Holds what one flight segment's seat map shows: route codes and city names, a preformatted date,
 * and display labels kept beside their typed cabin, fare and transport values, plus legend and
 * passenger lists, seat assignments and seat history. seatMap and errorMessage can be null, and
 * isAvailable is a separate flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.cabin.CabinType
import app.seatmap.model.SeatErrorMessage
import app.seatmap.model.SeatMap
import payment.bundle.FareFamily
import seat.history.SeatHistoryCache
import app.transport.TransportationType

data class SeatMapSegmentContext(
    val departureIATA: String,
    val arrivalIATA: String,
    val departureCityName: String,
    val arrivalCityName: String,
    val formattedDate: String,
    val cabinType: CabinType,
    val displayCabinLabel: String,
    val fareType: FareFamily,
    val displayFareLabel: String,
    val displayFlightId: String,
    val transportationType: TransportationType,
    val displayTransportationLabel: String,
    val legendInfos: List<SeatMapLegendInfo>,
    val paxInfos: List<SeatMapPaxInfo>,
    val seatAssignments: Map<String, Int>,
    val seatHistoryCache: SeatHistoryCache,
    val flightId: String,
    val seatMap: SeatMap?,
    val isAvailable: Boolean,
    val errorMessage: SeatErrorMessage?
)
