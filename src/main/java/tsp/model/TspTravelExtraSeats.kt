/*
 * Gson-mapped seat extras, made of unit prices plus three totals. Every total is nullable, so
 * readers must handle missing sums.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspTravelExtraSeats(
    @SerializedName("unitPrice")
    val unitPrice: List<TspTravelExtraSeatUnitPrice>,
    @SerializedName("totalPrice")
    val totalPrice: BasicPrice?,
    @SerializedName("totalPriceExclTax")
    val totalPriceExclTax: BasicPrice?,
    @SerializedName("totalTax")
    val totalTax: BasicPrice?
)
