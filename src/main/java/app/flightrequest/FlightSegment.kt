/*
 * Holds one origin-to-destination leg and its date, with each field mapped to a JSON key by Gson.
 */
package app.flightrequest

import com.google.gson.annotations.SerializedName

data class FlightSegment(
    @SerializedName("origin") val origin: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("date") val date: String
)
