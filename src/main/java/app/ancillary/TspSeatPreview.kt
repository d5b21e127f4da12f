/*
 * Gson-mapped seat selection summary for one bound: its route with city names, availability and
 * selection flags, and per-flight entries.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Kotlin types, but Gson fills them reflectively, so a missing key can
 * still leave null.
 */
data class SeatPreview(
    @SerializedName("boundId") val boundId: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("originCityName") val originCityName: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("destinationCityName") val destinationCityName: String,
    @SerializedName("isAvailable") val isAvailable: Boolean,
    @SerializedName("isSelected") val isSelected: Boolean,
    @SerializedName("numberOfSelected") val numberOfSelected: Int,
    @SerializedName("flights") val flights: List<TspSeatPreviewFlight>
)
