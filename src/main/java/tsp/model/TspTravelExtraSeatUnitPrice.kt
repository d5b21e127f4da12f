/*
 * Gson-mapped seat price for one seat type: its code, a detail string and a non-null price.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspTravelExtraSeatUnitPrice(
  @SerializedName("seatTypeCode") val seatTypeCode: String,
  @SerializedName("seatTypeDetail") val seatTypeDetail: String,
  @SerializedName("price") val price: BasicPrice
)
