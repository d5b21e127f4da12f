package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * Journey model whose tellaTro is a PaxTellaTro rather than a list; departure,
 * arrival, arrivalTimeDayDiff and hashValue are nullable, and arrivalTimeDayDiff is a string.
 */
data class TspJourneyV2(
    @SerializedName("tellaTro")
    val tellaTro: PaxTellaTro,
    @SerializedName("displayCabinLabel")
    val displayCabinLabel: String,
    @SerializedName("cabinType")
    val cabinType: String,
    @SerializedName("journeyID")
    val journeyID: String,
    @SerializedName("duration")
    val duration: TspDuration,
    @SerializedName("segmentIDs")
    val segmentIDs: List<String>,
    @SerializedName("fareFamilyKey")
    val fareFamilyKey: String?,
    @SerializedName("arrivalTimeDayDiff")
    val arrivalTimeDayDiff: String?,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("hashValue")
    val hashValue: String?,
    @SerializedName("departure")
    val departure: TspJourneyV2Movement?,
    @SerializedName("arrival")
    val arrival: TspJourneyV2Movement?
)
