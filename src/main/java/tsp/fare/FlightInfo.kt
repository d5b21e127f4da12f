/*
 * Gson-mapped route summary with origin, destination and a round-trip flag.
 */
package tsp.fare

import com.google.gson.annotations.SerializedName

/**
 * When a Kotlin caller omits isRoundTrip, it is false.
 */
data class FlightInfo(
    @SerializedName("origin")
    var origin: String,
    @SerializedName("destination")
    var destination: String,
    @SerializedName("isRoundTrip")
    var isRoundTrip: Boolean = false
) {
    override fun toString(): String =
        "TspFlightInfoV2(origin=$origin, destination=$destination, isRoundTrip=$isRoundTrip)"
}
