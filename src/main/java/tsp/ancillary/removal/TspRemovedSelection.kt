/*
 * Describes the outcome for one removed ancillary selection: which traveler it concerns, its type
 * and action, and whether that item succeeded, with its own optional error.
 */
package tsp.ancillary.removal

import app.pricing.TspErrorMessage
import com.google.gson.annotations.SerializedName

/**
 * type, travelerId and action are declared non-null strings, while flightId, seatNumber, boundId
 * and amount are nullable, so callers must check them before use.
 */
data class TspRemovedSelection(
    @SerializedName("type")
    val type: String,
    @SerializedName("travelerId")
    val travelerId: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("errorMessage")
    val errorMessage: TspErrorMessage?,
    @SerializedName("flightId")
    val flightId: String?,
    @SerializedName("seatNumber")
    val seatNumber: String?,
    @SerializedName("boundId")
    val boundId: String?,
    @SerializedName("amount")
    val amount: Int?,
)
