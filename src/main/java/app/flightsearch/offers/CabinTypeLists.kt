/*
 * Groups flight benefit offer details into one list per cabin, economy through first.
 */
package app.flightsearch.offers

import app.tsp.benefits.FlightBenefitsOfferDetails

data class CabinTypeLists(
    val economy: List<FlightBenefitsOfferDetails>,
    val premiumEconomy: List<FlightBenefitsOfferDetails>,
    val business: List<FlightBenefitsOfferDetails>,
    val first: List<FlightBenefitsOfferDetails>,
)
