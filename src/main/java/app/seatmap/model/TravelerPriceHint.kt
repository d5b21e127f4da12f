package app.seatmap.model

import com.google.gson.annotations.SerializedName

/** The "from" price a legend entry shows for one traveler. */
data class TravelerPriceHint(
    @SerializedName("travelerId") val travelerId: String,
    @SerializedName("priceHint") val priceHint: SeatPrice
)
