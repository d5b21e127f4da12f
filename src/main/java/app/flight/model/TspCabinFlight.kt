/*
 * Groups one cabin's journeys under a shopping response id, decoded from JSON; the minimum price
 * stays null when its key is absent.
 */
package app.flight.model

import app.pricing.Price2
import com.google.gson.annotations.SerializedName

data class TspCabinFlight(
    @SerializedName("shoppingResponseId")
    val shoppingResponseId: String,
    @SerializedName("cabinCode")
    val cabinCode: Int,
    @SerializedName("cabinMinPrice")
    val cabinMinPrice: Price2?,
    @SerializedName("journeyList")
    val journeyList: List<Journey>
)
