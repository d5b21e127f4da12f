package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard

import app.flight.model.JourneyPrice

fun resolvePrice(price: JourneyPrice?, discounted: Boolean): JourneyPrice = price.applyDiscount(discounted)

/**
 * A card is highlighted if any one of these flags is set, including merely having a seat count.
 */
fun FlightCardState.hasHighlight() = isPromotion || isDiffCabin || isLowestPrice || showNumOfSeats

// A missing price becomes an empty one; without a discount the background is cleared.
fun JourneyPrice?.applyDiscount(discount: Boolean): JourneyPrice {
    // The fallback has empty strings, false and 0.0, so callers never receive null.
    val notNullPrice = this ?: JourneyPrice("", "", false, 0.0)
    return if (discount.not()) notNullPrice.copy(discount = null) else notNullPrice
}
