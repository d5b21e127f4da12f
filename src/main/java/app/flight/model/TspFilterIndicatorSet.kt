package app.flight.model

import com.google.gson.annotations.SerializedName

/**
 * Set-wide counterpart of TspFilterIndicator, with one list per filter dimension.
 */
data class TspFilterIndicatorSet(
    @SerializedName("departureTimes")
    val departureTimes: List<String>,
    @SerializedName("arrivalTimes")
    val arrivalTimes: List<String>,
    @SerializedName("stops")
    val stops: List<Int>
)
