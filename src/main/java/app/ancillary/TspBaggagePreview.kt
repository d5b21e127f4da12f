/*
 * Holds one bound's baggage offer as read from JSON through Gson, each field bound to the key
 * named in its SerializedName annotation, with per-traveler choices kept in the travelers list.
 */
package app.ancillary

import app.pricing.TspUnavailableReason
import com.google.gson.annotations.SerializedName

/**
 * The bound-level numberOfSelected sits beside each traveler's own count, and nothing in this
 * class ties the two together.
 */
data class BaggagePreview(
    @SerializedName("boundId")
    val boundId: String,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("originCityName")
    val originCityName: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("destinationCityName")
    val destinationCityName: String,
    @SerializedName("isAvailable")
    val isAvailable: Boolean,
    @SerializedName("isSelected")
    val isSelected: Boolean,
    @SerializedName("numberOfSelected")
    val numberOfSelected: Int,
    @SerializedName("travelers")
    val travelers: List<TspBaggageTraveler>,
    @SerializedName("unavailableReason")
    val unavailableReason: TspUnavailableReason?,
)
