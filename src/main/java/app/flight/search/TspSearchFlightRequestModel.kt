/*
 * Gson-serialized flight search body whose fields are var, so callers can change them after
 * building it.
 */
package app.flight.search

import com.google.gson.annotations.SerializedName

/**
 * airShoppingPaxList goes out under the key paxList, and its Any elements are serialized by their
 * runtime type.
 */
data class SearchFlightRequestModel(
    @SerializedName("cabin")
    var cabin: String,
    @SerializedName("paxList")
    var airShoppingPaxList: List<Any>,
    @SerializedName("flightList")
    var flightList: List<FlightList>,
    @SerializedName("flightIds")
    var flightIds: String,
    @SerializedName("traceId")
    var traceId: String
)
