/*
 * Gson model of a schedule's prices: one total plus a list of per-traveler unit prices.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspEvlarexSchedulePrice(
    @SerializedName("totalPrices")
    val totalPrices: BasicPrice,
    @SerializedName("unitPrices")
    val unitPrices: List<TspEvlarexScheduleUnitPrice>
)
