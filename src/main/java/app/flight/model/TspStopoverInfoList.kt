/*
 * Names one stopover airport by code, city and full name, as decoded from JSON.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class TspStopoverInfoList(
    @SerializedName("airportCode")
    val airportCode: String,
    @SerializedName("cityName")
    val cityName: String,
    @SerializedName("airportFullName")
    val airportFullName: String
)
