/*
 * Day, hour and minute strings only, without TspDuration's raw and hour-minute forms.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspDurationV2(
    @SerializedName("day")
    val day: String,
    @SerializedName("hour")
    val hour: String,
    @SerializedName("min")
    val min: String
)
