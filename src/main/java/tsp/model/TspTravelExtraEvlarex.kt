/*
 * Gson-mapped price of this extra: an optional overall total and a list of prices per passenger
 * type.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspTravelExtraEvlarex(
  @SerializedName("totalPrices") val totalPrices: BasicPrice?,
  @SerializedName("perPassengerTypePrices") val perPassengerTypePrices: List<TspEvlarexPerPassenger>
)
