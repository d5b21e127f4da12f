/*
 * One segment of a selected bound, with every field, including departureDate, kept as a string.
 */
package tsp.offer.request

data class TspSelectedBoundSegmentType(
    val origin: String,
    val destination: String,
    val departureDate: String,
    val flightNumber: String,
    val fareClass: String
)
