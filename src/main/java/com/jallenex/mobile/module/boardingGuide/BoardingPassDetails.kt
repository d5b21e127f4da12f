package com.jallenex.mobile.module.boardingGuide

/**
 * The flight and boarding pass lines of a passenger's card, as display text (GooglePayBoardingPassSaver
 * builds them from the segment and the passenger's boarding pass). flightSeatNumber holds the
 * security number text.
 */
data class BoardingPassDetails(
    val flightCode: String = "",
    val carrierCode: String = "",
    val flightNo: String = "",
    val flightDepartureTime: String = "",
    val flightTimeAndGroup: String = "",
    val departureGate: String = "",
    val departureTerminal: String = "",
    val departureAirport: String = "",
    val departureCity: String = "",
    val arrivalTerminal: String = "",
    val arrivalAirport: String = "",
    val arrivalCity: String = "",
    val barcodeString: String = "",
    val flightSeatNumber: String = "",
    val boardingPassCode: String = "",
    val did: String = "",
)
