package app.ancillary

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

/**
 * Seat previews per bound. totalPrice is nullable and may be absent, for example when nothing is
 * selected.
 */
data class TspSeats(
    @SerializedName("seatPreviews") val seatPreviews: List<TspSeatPreview>,
    @SerializedName("totalPrice") val totalPrice: BasicPrice?,
    @SerializedName("anySelected") val anySelected: Boolean
)
