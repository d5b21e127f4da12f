/*
 * Gson-mapped pairing of a carrier code with its flight number string.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspAirline(
    @SerializedName("code")
    val code: String,
    @SerializedName("flightNumber")
    val flightNumber: String
)
