/*
 * Gson-mapped route leg with origin, destination and date strings, used inside the flight search
 * request bodies.
 */
package app.flight.search

import com.google.gson.annotations.SerializedName

data class FlightList(
    @SerializedName("destination") val destination: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("date") val date: String
)
