package com.jallenex.mobile.module.boardingGuide

/**
 * boarding pass details
 *
 */
data class BoardingPassBottomSheetUiState(
    val flightNumber: String = "",
    val carrierCode: String = "",
    val operateFlightNumber: String = "",
    val topDepartureTime: String = "",
    val boardingTime: String = "",
    val boardingGate: String = "",
    val originTerminal: String = "",
    val originPortCode: String = "",
    val originPortName: String = "",
    val destTerminal: String = "",
    val destPortCode: String = "",
    val destPortName: String = "",
    val barQrCode: String = "",
    val bnString: String = "",
    val boardingPassCode: String = "",
    val productIdentifierDID: String = ""
)
