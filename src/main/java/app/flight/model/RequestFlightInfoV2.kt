/*
 * Gson-mapped request details giving origin, destination and date as plain strings, with optional
 * full names for origin and destination, and all keys match the property names.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class RequestFlightInfoV2(
    @SerializedName("flightOrigin")
    var flightOrigin: String,
    @SerializedName("flightDestination")
    var flightDestination: String,
    @SerializedName("flightDate")
    var flightDate: String,
    @SerializedName("flightOriginFullName")
    var flightOriginFullName: String?,
    @SerializedName("flightDestinationFullName")
    var flightDestinationFullName: String?,
) {
    /**
     * Prints under the label TspRequestFlightInfoV2, with a missing full name shown as null.
     */
    override fun toString(): String {
        return "TspRequestFlightInfoV2(flightOrigin=$flightOrigin, flightDestination=$flightDestination, flightDate=$flightDate, flightOriginFullName=$flightOriginFullName, flightDestinationFullName=$flightDestinationFullName)"
    }
}
