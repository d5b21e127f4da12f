/*
 * Gson-mapped schedule prices: one total BusPrice plus a traveler-and-price entry per item in
 * unitPrices.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class TspLTMSBusSchedulePrice(
    @SerializedName("totalPrices")
    val totalPrices: BusPrice,
    @SerializedName("unitPrices")
    val unitPrices: List<TspLTMSBusScheduleUnitPrice>,
)
