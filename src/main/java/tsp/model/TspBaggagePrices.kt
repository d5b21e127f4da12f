/*
 * Gson-mapped baggage pricing, made of entries for each traveler plus totals. Only totalPrice is
 * nullable; the tax and pre-tax totals are declared non-null.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspBaggagePrices(
    @SerializedName("travelerPrices")
    val travelerPrices: List<TspBoundBaggage>,
    @SerializedName("totalPrice")
    val totalPrice: BasicPrice?,
    @SerializedName("totalTax")
    val totalTax: BasicPrice,
    @SerializedName("totalPriceExclTax")
    val totalPriceExclTax: BasicPrice
)
