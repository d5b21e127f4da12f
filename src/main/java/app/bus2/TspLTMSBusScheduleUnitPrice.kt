/*
 * Gson-mapped pairing of one traveler with the BusPrice charged for that traveler.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class TspLTMSBusScheduleUnitPrice(
    @SerializedName("traveler")
    val traveler: BusScheduleTraveler,
    @SerializedName("prices")
    val prices: BusPrice,
)
