package modifiers

import app.baggage2.CabinClass
import app.cabin.CabinType
import payment.bundle.FareFamily

/**
 * The checked-baggage allowance group of a fare family: business and first share one allowance;
 * economy, premium economy and an unknown cabin take the economy one.
 */
fun FareFamily.toCabinGroup(): CabinClass = when (cabinType) {
    CabinType.BUSINESS, CabinType.FIRST -> CabinClass.BUSINESS_AND_FIRST
    else -> CabinClass.ECONOMY_AND_PREMIUM_ECONOMY
}
