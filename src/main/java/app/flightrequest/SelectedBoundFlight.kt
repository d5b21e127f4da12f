/*
 * Describes one chosen flight by route, date, flight number and fare class, and Gson serializes
 * each field under its own name.
 */
package app.flightrequest

import com.google.gson.annotations.SerializedName

data class SelectedBoundFlight(
    @SerializedName("origin") val origin: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("departureDate") val departureDate: String,
    @SerializedName("flightNumber") val flightNumber: String,
    @SerializedName("fareClass") val fareClass: String
)
