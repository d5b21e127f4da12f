/*
 * Gson-mapped extra-baggage offer: a detail string plus total price, price excluding tax and tax,
 * each of which may be null.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspTravelExtraBaggage(
  @SerializedName("baggageDetail") val baggageDetail: String,
  @SerializedName("totalPrice") val totalPrice: BasicPrice?,
  @SerializedName("totalPriceExclTax") val totalPriceExclTax: BasicPrice?,
  @SerializedName("totalTax") val totalTax: BasicPrice?
)
