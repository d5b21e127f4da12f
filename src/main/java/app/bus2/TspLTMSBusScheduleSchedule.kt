/*
 * Gson-mapped departure within a bound; date-times, arrivalTimeDayDiff and duration parts stay
 * strings, seatQuota may be null, and prices holds the total and per-traveler amounts.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class TspLTMSBusScheduleSchedule(
    @SerializedName("id")
    val id: String,
    @SerializedName("departureDateTime")
    val departureDateTime: String,
    @SerializedName("arrivalDateTime")
    val arrivalDateTime: String,
    @SerializedName("arrivalTimeDayDiff")
    val arrivalTimeDayDiff: String,
    @SerializedName("duration")
    val duration: TspLTMSBusScheduleDuration,
    @SerializedName("seatQuota")
    val seatQuota: Int?,
    @SerializedName("prices")
    val prices: TspLTMSBusSchedulePrice,
)
