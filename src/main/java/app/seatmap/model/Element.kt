/*
 * Holds one element of a seat row as Gson reads it. Only type and span are non-nullable in Kotlin,
 * and the other fields may be absent from the JSON.
 */
package app.seatmap.model

import com.google.gson.annotations.SerializedName

/**
 * span has no SerializedName, so Gson matches it to a JSON field named span by default.
 */
data class SeatElement(
    @SerializedName("columnDisplayLabel") val columnDisplayLabel: String?,
    @SerializedName("columnLocated") val columnLocated: String?,
    @SerializedName("displayColumnLetter") val displayColumnLetter: Boolean?,
    @SerializedName("features") val features: List<String>?,
    @SerializedName("overallDisplayStatus") val overallDisplayStatus: String?,
    @SerializedName("seatDirection") val seatDirection: String?,
    @SerializedName("travelerSpecificAvailability") val travelerSpecificAvailability: List<TravelerSpecificAvailability>?,
    @SerializedName("type") val type: String,
    @SerializedName("verticalDisplayStyle") val verticalDisplayStyle: String?,
    @SerializedName("seatType") val seatType: String?,
    val span: Int
)
