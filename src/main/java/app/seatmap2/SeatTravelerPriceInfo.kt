/*
 * Links a passenger reference to a seat availability status, with the price as text plus its
 * currency.
 */
package app.seatmap2

import app.seatmap4.Availability

data class SeatTravelerPriceInfo(
    val paxRefId: String,
    val status: Availability,
    val price: String,
    val currency: String,
)
