/*
 * One verification problem. It has a required type string plus optional bound, traveler, flight
 * and seat identifiers that stay null when unset.
 */
package tsp.payment

import com.google.gson.annotations.SerializedName

data class VerificationErrorItem(
    @SerializedName("type")
    var type: String,
    @SerializedName("boundId")
    var boundId: String? = null,
    @SerializedName("travelerId")
    var travelerId: String? = null,
    @SerializedName("flightId")
    var flightId: String? = null,
    @SerializedName("seatNumber")
    var seatNumber: String? = null
)
