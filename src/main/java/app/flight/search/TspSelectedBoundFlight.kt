/*
 * Gson-mapped record of one chosen flight, nested inside SearchFlightCIRequestModel.selectedBound.
 */
package app.flight.search

import com.google.gson.annotations.SerializedName

/**
 * The fields are typed non-null, but Gson does not enforce Kotlin nullability when it reads JSON.
 */
data class TspSelectedBoundFlight(
    @SerializedName("origin") val origin: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("departureDate") val departureDate: String,
    @SerializedName("flightNumber") val flightNumber: String,
    @SerializedName("fareClass") val fareClass: String
)
