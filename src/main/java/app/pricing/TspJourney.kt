/*
 * Gson-mapped journey listing TspTellaTro entries, cabin labels, a TspDuration and the IDs of its
 * segments.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * fareFamilyKey and hashValue are the only nullable fields, so callers must handle null for both.
 */
data class TspJourney(
    @SerializedName("tellaTro")
    val tellaTro: List<TspTellaTro>,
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
    @SerializedName("hashValue")
    val hashValue: String?
)
