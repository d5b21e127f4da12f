/*
 * Represents one seat map legend entry decoded by Gson, with optional price hints for each
 * traveler.
 */
package app.seatmap.model

import com.google.gson.annotations.SerializedName

data class Legend(
    @SerializedName("description") val description: String,
    @SerializedName("itemType") val itemType: String,
    @SerializedName("key") val key: String,
    @SerializedName("travelerPriceHint") val travelerPriceHint: List<TravelerPriceHint>?
)
