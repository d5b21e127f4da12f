/*
 * Compares a candidate price with the currently selected flight price and returns a sign and a
 * formatted amount as a Pair for display. The three functions share one body and differ only in
 * the receiver type. Each reads value, code and displayPrice from its receiver through run.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import app.booking3.CurrencyFormatter
import app.pricing.Price2
import app.flight.model.CabinTabItem
import app.flight.model.JourneyPrice
import kotlin.math.abs

/**
 * Format the price difference.
 */
object PriceDifferenceFormatter {

    fun cabinPriceDifference(
        cabinTabItem: CabinTabItem,
        selectedFlightPrice: Price2?
    ): Pair<String, String> =
        cabinTabItem.run {
            // Example: a receiver value of 1200 against a selected 1000 gives "+" and 200
            // formatted in the receiver's currency code. A difference of zero also gets "+". With
            // no selected price, the sign is empty and the receiver's own displayPrice is
            // returned.
            selectedFlightPrice?.let {
                "${if ((value - it.value) >= 0) "+" else "-"}" to
                    (CurrencyFormatter.formatCurrency(abs(value - it.value), code))
            } ?: ("" to displayPrice)
        }

    fun journeyPriceDifference(
        journeyPrice: JourneyPrice,
        selectedFlightPrice: Price2?
    ): Pair<String, String> =
        journeyPrice.run {
            selectedFlightPrice?.let {
                "${if ((value - it.value) >= 0) "+" else "-"}" to
                    (CurrencyFormatter.formatCurrency(abs(value - it.value), code))
            } ?: ("" to displayPrice)
        }

    fun fareDifference(
        journeyPrice: Price2,
        selectedFlightPrice: Price2?
    ): Pair<String, String> =
        journeyPrice.run {
            selectedFlightPrice?.let {
                "${if ((value - it.value) >= 0) "+" else "-"}" to
                    (CurrencyFormatter.formatCurrency(abs(value - it.value), code))
            } ?: ("" to displayPrice)
        }
}
