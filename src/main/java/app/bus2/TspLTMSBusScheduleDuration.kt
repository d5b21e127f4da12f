/*
 * Gson-mapped trip duration; day, hour, min, durationRaw and durationHM all arrive as strings and
 * are not parsed here.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class TspLTMSBusScheduleDuration(
    @SerializedName("day")
    val day: String,
    @SerializedName("hour")
    val hour: String,
    @SerializedName("min")
    val min: String,
    @SerializedName("durationRaw")
    val durationRaw: String,
    @SerializedName("durationHM")
    val durationHM: String,
)
