package app.flight.model

import com.google.gson.annotations.SerializedName

/**
 * Flight search response of the earlier flow: the journeys of the requested cabin and whether
 * the search was one way.
 */
data class ResponseModel(
    @SerializedName("targetCabinFlight")
    val targetCabinFlight: TspCabinFlight?,
    @SerializedName("isOneWay")
    val isOneWay: Boolean
)
