/*
 * Gson-serialized flight search body carrying passenger counts per age group, cabin class, an
 * optional promotion code and flights that have already been chosen.
 */
package app.flight.search

import com.google.gson.annotations.SerializedName

/**
 * selectedBound is a list of lists of TspSelectedBoundFlight, and a default Gson instance leaves a
 * null promotionCode out of the JSON entirely.
 */
data class SearchFlightCIRequestModel(
    @SerializedName("flightList") val flightList: List<FlightList>,
    @SerializedName("selectedBound") val selectedBound: List<List<TspSelectedBoundFlight>>,
    @SerializedName("promotionCode") val promotionCode: String?,
    @SerializedName("cabinClass") val cabinClass: String,
    @SerializedName("adult") val adult: Int,
    @SerializedName("child") val child: Int,
    @SerializedName("infant") val infant: Int,
    @SerializedName("youngAdult") val youngAdult: Int,
    @SerializedName("stopoverInHK") val stopoverInHK: Boolean,
    @SerializedName("traceId") val traceId: String
)
