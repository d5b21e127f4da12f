package app.flight.model

import app.pricing.TspDuration
import com.google.gson.annotations.SerializedName

/**
 * One journey of the earlier flight search response (TspCabinFlight.journeyList): its total
 * duration and its segments.
 */
data class Journey(
    @SerializedName("journeyID")
    val journeyID: String?,
    @SerializedName("duration")
    val duration: TspDuration,
    @SerializedName("segmentsFare")
    val segmentsFare: List<TspSegmentsFare>
)
