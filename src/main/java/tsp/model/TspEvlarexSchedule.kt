/*
 * Gson model of one evlarex bus schedule; times and the day difference stay raw strings, and only
 * the prices are nested.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields from the JSON key named in each annotation.
 */
data class TspEvlarexSchedule(
    @SerializedName("id")
    val id: String,
    @SerializedName("departureDateTime")
    val departureDateTime: String,
    @SerializedName("arrivalDateTime")
    val arrivalDateTime: String,
    @SerializedName("arrivalTimeDayDiff")
    val arrivalTimeDayDiff: String,
    @SerializedName("prices")
    val prices: TspEvlarexSchedulePrice
)
