/*
 * One bound of a trip: its segments, bound id and end airports, all defaulting to empty values.
 * toString uses the TripSummaryBoundInfo label.
 */
package booking

data class BoundInfo(
    val segmentList: List<SegmentInfo> = emptyList(),
    val airBoundId: String = "",
    val originAirport: AirportInfo = AirportInfo(),
    val destinationAirport: AirportInfo = AirportInfo()
) {
    override fun toString(): String =
        "TripSummaryBoundInfo(segmentList=$segmentList, airBoundId=$airBoundId, originAirport=$originAirport, " +
            "destinationAirport=$destinationAirport)"
}
