package app.seatmap.model

import com.google.gson.annotations.SerializedName

/** A seat price: amount in the given currency. */
data class SeatPrice(
    @SerializedName("amount") val amount: Double,
    @SerializedName("currency") val currency: String
)
