package app.seatmap.model

import com.google.gson.annotations.SerializedName

/**
 * A seat's status (an Availability key) and price for one traveler; the price is absent for
 * seats the traveler cannot take.
 */
data class TravelerSpecificAvailability(
    @SerializedName("travelerId") val travelerId: String,
    @SerializedName("status") val status: String,
    @SerializedName("price") val price: SeatPrice?
)
