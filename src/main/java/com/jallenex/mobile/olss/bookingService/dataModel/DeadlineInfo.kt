/*
 * Describes one deadline as a display string, nullable schedule and scheduleGMT strings and an
 * integer threshold defaulting to 0; other deadline groupings embed it.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DeadlineInfo(
    @SerializedName("display")
    var display: String = "",

    @SerializedName("schedule")
    var schedule: String? = "",

    @SerializedName("scheduleGMT")
    var scheduleGMT: String? = "",

    @SerializedName("threshold")
    var threshold:Int = 0
) : Serializable {

    companion object {
        private const val serialVersionUID = 7944394980928083779L
    }
}
