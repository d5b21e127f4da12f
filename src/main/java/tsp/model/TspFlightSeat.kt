/*
 * A seat assigned to one traveler, linked by travelerId, with its seat type and price.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspFlightSeat(
    @SerializedName("seatNumber") val seatNumber: String,
    @SerializedName("travelerId") val travelerId: String,
    @SerializedName("type") val type: String,
    @SerializedName("price") val price: BasicPrice
)
