/*
 * Has the same shape as TspCabinFlight, except that the minimum price is declared non-null and the
 * journeys are JourneyV2.
 */
package app.flight.model

import app.pricing.Price2
import com.google.gson.annotations.SerializedName

data class TspCabinFlightV2(
    @SerializedName("shoppingResponseId")
    val shoppingResponseId: String,
    @SerializedName("cabinCode")
    val cabinCode: Int,
    @SerializedName("cabinMinPrice")
    val cabinMinPrice: Price2,
    @SerializedName("journeyList")
    val journeyList: List<JourneyV2>
)
