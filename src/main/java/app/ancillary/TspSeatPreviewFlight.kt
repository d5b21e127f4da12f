/*
 * Gson-mapped seat selection preview for a single flight. It carries the same route, flag and
 * count fields as the bound preview, plus a flight id and flight number.
 */
package app.ancillary

import app.pricing.TspUnavailableReason
import com.google.gson.annotations.SerializedName

/**
 * unavailableReason is the only nullable field, so it is null whenever the JSON omits it or sends
 * null.
 */
data class TspSeatPreviewFlight(
    @SerializedName("flightId") val flightId: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("originCityName") val originCityName: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("destinationCityName") val destinationCityName: String,
    @SerializedName("flightNumber") val flightNumber: String,
    @SerializedName("isAvailable") val isAvailable: Boolean,
    @SerializedName("isSelected") val isSelected: Boolean,
    @SerializedName("numberOfSelected") val numberOfSelected: Int,
    @SerializedName("unavailableReason") val unavailableReason: TspUnavailableReason?
)
