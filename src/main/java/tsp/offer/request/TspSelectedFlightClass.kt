/*
 * A chosen fare class between two endpoints, with the segments of its selected bounds kept in list
 * order.
 */
package tsp.offer.request

data class TspSelectedFlightClass(
    val fareClassCode: String,
    val origin: String,
    val destination: String,
    val selectedBounds: List<TspSelectedBoundSegmentType>
)
