/*
 * Carries one optional integer each for pricing, duration, arrival time, departure time and
 * recommended; any absent JSON key leaves null.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class SortingIndex(
    @SerializedName("pricing")
    val pricing: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("arrivalTime")
    val arrivalTime: Int?,
    @SerializedName("departureTime")
    val departureTime: Int?,
    @SerializedName("recommended")
    val recommended: Int?
)
