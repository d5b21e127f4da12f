package com.jallenex.mobile.olss.mmb.seatMap.viewModel

/**
 * The seat a passenger picked on the seat map, under the name the seat view models use: the same
 * class as PassengerSeat.
 */
typealias SeatModel = PassengerSeat
