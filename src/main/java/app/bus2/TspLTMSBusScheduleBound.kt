/*
 * Gson-mapped bound: the JSON "id" field fills boundId, alongside the bound's list of schedules.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class TspLTMSBusScheduleBound(
    @SerializedName("id")
    val boundId: String,
    @SerializedName("schedules")
    val schedules: List<TspLTMSBusScheduleSchedule>
)
