/*
 * Holds one flight's filter values: departure and arrival time strings and a stop count.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class FilterIndicator(
    @SerializedName("departureTime")
    val departureTime: String,
    @SerializedName("arrivalTime")
    val arrivalTime: String,
    @SerializedName("stops")
    val stops: Int
)
