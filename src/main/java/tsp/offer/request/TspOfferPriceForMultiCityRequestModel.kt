/*
 * Groups multi-city selected flights with traceId, airBoundId, an optional shortenLinkKey and
 * integer counts for adult, child, infant and youngAdult.
 */
package tsp.offer.request

data class TspOfferPriceForMultiCityRequestModel(
    val selectedFlights: List<TspSelectedFlightClass>,
    val traceId: String,
    val airBoundId: String,
    val shortenLinkKey: String?,
    val adult: Int,
    val child: Int,
    val infant: Int,
    val youngAdult: Int,
)
