/*
 * Gson root of a bus schedule response, holding a list of bounds.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class BusScheduleResponse(
    @SerializedName("bounds")
    val bounds: List<TspLTMSBusScheduleBound>,
)
