/*
 * Bundles an offer's conditions, optional fare class info, price and air-bound ID string.
 */
package app.flightsearch.offers

import app.pricing.Price2
import app.tsp.benefits.FlightOfferConditions
import app.tsp.benefits.FlightOfferFareClass

data class OfferDetails(
    val conditions: FlightOfferConditions,
    val fareClassInfo: FlightOfferFareClass?,
    val price: Price2,
    val airBoundIds: String,
)
