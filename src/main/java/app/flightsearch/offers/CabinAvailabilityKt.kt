/*
 * Reports whether a fare class holds the lowest journey price: the wrapper delegates to the
 * checker, which picks that cabin's price slot by class and tests its lowest flag.
 */
package app.flightsearch.offers

import app.fare.model.FareClass
import app.flight.model.JourneyPrice
import app.flight.model.JourneyPriceByCabin

fun hasCabinAvailability(
    cabins: JourneyPriceByCabin?,
    fareClass: FareClass
): Boolean = isCabinAvailable(cabins, fareClass)

fun isCabinAvailable(
    cabins: JourneyPriceByCabin?,
    cabinClass: FareClass
): Boolean {
    val slot: JourneyPrice? = when (cabinClass) {
        FareClass.ECONOMY -> cabins?.economy
        FareClass.PREMIUM_ECONOMY -> cabins?.premiumEconomy
        FareClass.BUSINESS -> cabins?.business
        FareClass.FIRST -> cabins?.first
    }
    // A null cabins object, a missing slot, or any isLowest value other than true gives false.
    return slot?.isLowest == true
}
