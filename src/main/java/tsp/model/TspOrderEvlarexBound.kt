package tsp.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one evlarex bound; it refers to its air bound by airBoundId, and prices is
 * nullable while the schedule is not.
 */
data class TspOrderEvlarexBound(
    @SerializedName("airBoundId")
    val airBoundId: String,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("destination")
    val destination: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("busCompany")
    val busCompany: TspEvlarexBusCompany,
    @SerializedName("busStations")
    val busStations: List<TspEvlarexBusStation>,
    @SerializedName("schedule")
    val schedule: TspEvlarexSchedule,
    @SerializedName("prices")
    val prices: TspEvlarexBoundPrice?
)
