/*
 * Gson model of seat prices: per-traveler seat entries plus overall, tax and pre-tax totals, all
 * non-null.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspSeatPrices(
    @SerializedName("travelerPrices")
    val travelerPrices: List<TspFlightSeat>,
    @SerializedName("totalPrice")
    val totalPrice: BasicPrice,
    @SerializedName("totalTax")
    val totalTax: BasicPrice,
    @SerializedName("totalPriceExclTax")
    val totalPriceExclTax: BasicPrice,
)
