package com.jallenex.mobile.module.home.compose

/**
 * One segment as the home screen's flight card shows it (BookingFlightCard). Built by
 * HomeViewModel.applyBookingDetail from the current booking; every text arrives formatted, and an
 * empty string means "nothing to show".
 */
data class BookingFlightSegmentModel(
    val flightNumber: String = "",
    val departureDate: String = "",
    val fromCity: String = "",
    val toCity: String = "",
    val fromWithACMC: String = "",
    val toWithACMC: String = "",
    val departureAbbr: String = "",
    val duration: String = "",
    val transportType: TransportMode = TransportMode.Flight,
    val departureTerminal: String = "",
    val arrivalTerminal: String = "",
    val stopOverLabelString: String = "",
    val stopOver: String = "",
    val stopOverDuration: String = "",
    /** Scheduled times. */
    val departureTime: String = "",
    val arrivalTime: String = "",
    /** Estimated times, shown instead of the scheduled ones when the segment is delayed. */
    val delayedDepartureTime: String = "",
    val delayedArrivalTime: String = "",
    val delayedDepartureDate: String = "",
    val delayedArrivalDate: String = "",
    val flightStatus: FlightStatus = FlightStatus.Normal,
    val fromLabelCity: String = "",
    val arrivalDayOffset: String = "",
    val departureRemark: String = "",
    val arrivalRemark: String = "",
    val isStaff: Boolean = false
)
