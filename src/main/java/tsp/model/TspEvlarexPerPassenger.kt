/*
 * The price breakdown for one passenger type code, with base and total prices; the display label
 * may be null.
 */
package tsp.model

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class TspEvlarexPerPassenger(
    @SerializedName("displayLabel") val displayLabel: String?,
    @SerializedName("passengerTypeCode") val passengerTypeCode: String,
    @SerializedName("basePrice") val basePrice: BasicPrice,
    @SerializedName("totalPrice") val totalPrice: BasicPrice
)
