/*
 * Gson-mapped traveler: an id and a passenger type code.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class BusScheduleTraveler(
    @SerializedName("id")
    val id: String,
    @SerializedName("passengerTypeCode")
    val passengerTypeCode: String,
)
