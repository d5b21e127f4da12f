/*
 * Gson-mapped seat selection state made of bound previews, an anySelected flag and a nullable
 * total price.
 */
package app.ancillary

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class Seats(
    @SerializedName("seatPreviews") val seatPreviews: List<SeatPreview>,
    @SerializedName("totalPrice") val totalPrice: BasicPrice?,
    @SerializedName("anySelected") val anySelected: Boolean
)
