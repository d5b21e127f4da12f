/*
 * Holds the selected flights plus traceId for an offer price request.
 */
package tsp.offer.request

data class TspOfferPriceRequestModelV2(
    val selectedFlights: List<TspSelectedFlight>,
    val traceId: String,
)
