package calnedor

import com.google.gson.annotations.SerializedName

/**
 * Response payload for the air calendar; calendars holds one entry per date, and evlarex is
 * null when the response omits it.
 */
data class CalneDorData(
    @SerializedName("initialIndex")
    var initialIndex: Int,
    @SerializedName("noAvailableFlightForAllDates")
    var noAvailableFlightForAllDates: Boolean,
    @SerializedName("currentBoundIndex")
    var currentBoundIndex: Int?,
    @SerializedName("hasAvailableFlightExceptSelectedDay")
    var hasAvailableFlightExceptSelectedDay: Boolean,
    @SerializedName("calendars")
    var calendars: List<CalneDorInfo>,
    @SerializedName("evlarex")
    var evlarex: CalneDorEvlarex?
)
