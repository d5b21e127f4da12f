/*
 * Carries the display values for one booked travel segment, mostly as preformatted strings, along
 * with a transport mode, a flight status and a staff flag. Nothing here parses or checks the
 * values, so times, dates and day differences reach the screen as given. The explicit toString
 * repeats the format a data class would generate by itself, so any field added to the constructor
 * must also be added here by hand or it will not appear in the output.
 */
package com.jallenex.mobile.module.home.compose

/**
 * Scheduled and delayed departure and arrival values are separate fields, and each delayed one
 * keeps its own date.
 */
data class BookingFlightSegmentDataModel(
    val bookingDate: String,
    val departure: String,
    val arrival: String,
    val duration: String,
    val segmentType: TransportMode,
    val departureTerminal: String,
    val arrivalTerminal: String,
    val departureTime: String,
    val arrivalTime: String,
    val dayDiff: String,
    val flightStatus: FlightStatus,
    val delayedDepartureTime: String,
    val delayedDepartureDate: String,
    val delayedArrivalTime: String,
    val delayedArrivalDate: String,
    val stopOver: String,
    val departureAbbr: String,
    val destinationAbbr: String,
    val flightCode: String,
    val stopOverWithACMC: String,
    val toWithACMC: String,
    val isStaff: Boolean
) {
    override fun toString(): String {
        return "BookingFlightSegmentDataModel(bookingDate=$bookingDate, departure=$departure, arrival=$arrival, " +
                "duration=$duration, segmentType=$segmentType, departureTerminal=$departureTerminal, " +
                "arrivalTerminal=$arrivalTerminal, departureTime=$departureTime, arrivalTime=$arrivalTime, " +
                "dayDiff=$dayDiff, flightStatus=$flightStatus, delayedDepartureTime=$delayedDepartureTime, " +
                "delayedDepartureDate=$delayedDepartureDate, delayedArrivalTime=$delayedArrivalTime, " +
                "delayedArrivalDate=$delayedArrivalDate, stopOver=$stopOver, departureAbbr=$departureAbbr, " +
                "destinationAbbr=$destinationAbbr, flightCode=$flightCode, stopOverWithACMC=$stopOverWithACMC, " +
                "toWithACMC=$toWithACMC, isStaff=$isStaff)"
    }
}
