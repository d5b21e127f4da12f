/*
 * A Gson-mapped flight endpoint holding airport details and a date-time kept as text.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

/**
 * Only the time-zoned date-time and the terminal are nullable.
 */
data class TspFlightPoint(
    @SerializedName("airportCode") val airportCode: String,
    @SerializedName("airportCityName") val airportCityName: String,
    @SerializedName("airportFullName") val airportFullName: String,
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("dateTimeWithTimeZone") val dateTimeWithTimeZone: String?,
    @SerializedName("terminal") val terminal: String?
)
