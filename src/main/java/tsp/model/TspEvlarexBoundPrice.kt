/*
 * A Gson-mapped pair of a total price and its list of per-schedule unit prices.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspEvlarexBoundPrice(
    @SerializedName("totalPrices") val totalPrices: BasicPrice,
    @SerializedName("unitPrices") val unitPrices: List<TspEvlarexScheduleUnitPrice>
)
