/*
 * Sums product item amounts over every passenger of every journey; a null list gives 0.0 and
 * unparseable amounts add nothing, so "20" and "abc" give 20.0.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

fun List<MmbAncJourney>?.getTotalPrice(): Double {
    var totalPrice = 0.0

    this?.forEach { journey ->
        journey.passengers.forEach { passenger ->
            passenger.productItem?.apply {
                totalPrice += this.amount.toDoubleOrNull() ?: 0.0
            }
        }
    }
    return totalPrice
}
