/*
 * Maps one JSON baggage entry: a bag quantity for one traveler, with its price.
 */
package tsp.model

import com.google.gson.annotations.SerializedName
import app.pricing.BasicPrice

data class TspBoundBaggage(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("travelerId")
    val travelerId: String,
    @SerializedName("price")
    val price: BasicPrice
)
