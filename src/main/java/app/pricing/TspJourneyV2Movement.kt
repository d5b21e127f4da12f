/*
 * Gson-mapped departure or arrival point used by TspJourneyV2; dateTime is kept as an unparsed
 * string and only terminal is nullable.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspJourneyV2Movement(
    @SerializedName("airportCode")
    val airportCode: String,
    @SerializedName("terminal")
    val terminal: String?,
    @SerializedName("terminalFullName")
    val terminalFullName: String,
    @SerializedName("dateTime")
    val dateTime: String
)
