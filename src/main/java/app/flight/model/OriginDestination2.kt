/*
 * Gson-mapped airport code, terminal and time for one endpoint, where the JSON key dateTime is
 * read into scheduledDateTime, the only name that differs.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class OriginDestination2(
    @SerializedName("airportCode")
    var airportCode: String,
    @SerializedName("terminal")
    var terminal: String,
    @SerializedName("dateTime")
    var scheduledDateTime: String
) {
    override fun toString(): String {
        return "TspOriginDestination(airportCode=$airportCode, terminal=$terminal, scheduledDateTime=$scheduledDateTime)"
    }
}
