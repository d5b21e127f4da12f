/*
 * A segment's origin and destination airports, printed under the TripSummarySegmentInfo label.
 */
package booking

data class SegmentInfo(
    val originAirport: AirportInfo = AirportInfo(),
    val destinationAirport: AirportInfo = AirportInfo()
) {
    override fun toString(): String =
        "TripSummarySegmentInfo(originAirport=$originAirport, destinationAirport=$destinationAirport)"
}
