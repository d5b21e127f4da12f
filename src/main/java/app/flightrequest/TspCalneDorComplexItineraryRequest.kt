/*
 * Request body for a multi-leg itinerary search, holding the legs to search, the flights already
 * picked, passenger counts per type and search options.
 */
package app.flightrequest

import com.google.gson.annotations.SerializedName

data class TspCalneDorComplexItineraryRequest(
    @SerializedName("flightList") val flightList: List<FlightSegment>,
    @SerializedName("selectedBound") val selectedBound: List<List<SelectedBoundFlight>>,
    @SerializedName("promotionCode") val promotionCode: String?,
    @SerializedName("cabinClass") val cabinClass: String,
    @SerializedName("adult") val adult: Int,
    @SerializedName("child") val child: Int,
    @SerializedName("infant") val infant: Int,
    @SerializedName("youngAdult") val youngAdult: Int,
    @SerializedName("stopoverInHK") val stopoverInHK: Boolean,
    @SerializedName("traceId") val traceId: String?
)
