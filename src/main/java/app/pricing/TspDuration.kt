/*
 * A duration kept as day, hour and minute strings plus raw and hour-minute forms, all from JSON.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspDuration(
    @SerializedName("day")
    val day: String,
    @SerializedName("hour")
    val hour: String,
    @SerializedName("min")
    val min: String,
    @SerializedName("durationRaw")
    val durationRaw: String,
    @SerializedName("durationHM")
    val durationHM: String
)
