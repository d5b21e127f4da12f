/*
 * Same fields and mapping as OriginDestination2, with dateTime still read into scheduledDateTime,
 * plus nullable terminalFullName and cityCode that stay null when the JSON lacks them.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class OriginDestinationV2(
    @SerializedName("airportCode")
    var airportCode: String,
    @SerializedName("terminal")
    var terminal: String,
    @SerializedName("dateTime")
    var scheduledDateTime: String,
    @SerializedName("terminalFullName")
    var terminalFullName: String?,
    @SerializedName("cityCode")
    var cityCode: String?,
) {
    /**
     * Prints under the label TspOriginDestinationV2.
     */
    override fun toString(): String {
        return "TspOriginDestinationV2(airportCode=$airportCode, terminal=$terminal, scheduledDateTime=$scheduledDateTime, terminalFullName=$terminalFullName, cityCode=$cityCode)"
    }
}
