package app.flight.model

import com.google.gson.annotations.SerializedName

/**
 * Set-wide counterpart of FilterIndicator, with one list per filter dimension.
 */
data class FilterIndicatorSet(
    @SerializedName("departureTimes")
    val departureTimes: List<String>,
    @SerializedName("arrivalTimes")
    val arrivalTimes: List<String>,
    @SerializedName("stops")
    val stops: List<Int>
)
