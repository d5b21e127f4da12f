/*
 * One selected flight, identified by airBoundId, with its fare class code and endpoints.
 */
package tsp.offer.request

data class TspSelectedFlight(
    val airBoundId: String,
    val fareClassCode: String,
    val origin: String,
    val destination: String,
)
