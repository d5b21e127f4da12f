/*
 * Gson-serialized flight search body that, unlike SearchFlightRequestModel, sends passengers as
 * four separate counts instead of a paxList and adds an optional promotion code.
 */
package app.flight.search

import com.google.gson.annotations.SerializedName

/**
 * flightIds is a single string, while flightList carries the individual route legs.
 */
data class SearchFlightRequestModelV2(
    @SerializedName("adult") val adult: Int,
    @SerializedName("child") val child: Int,
    @SerializedName("infant") val infant: Int,
    @SerializedName("youngAdult") val youngAdult: Int,
    @SerializedName("cabin") val cabin: String,
    @SerializedName("flightList") val flightList: List<FlightList>,
    @SerializedName("flightIds") val flightIds: String,
    @SerializedName("traceId") val traceId: String,
    @SerializedName("promotionCode") val promotionCode: String?
)
