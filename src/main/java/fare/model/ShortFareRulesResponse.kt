/*
 * Gson model for the short fare-rules payload, a list of journeys under the key journeys.
 */
package fare.model

import com.google.gson.annotations.SerializedName

data class ShortFareRulesResponse(
    @SerializedName("journeys")
    val journeys: List<TellaTroJourney>
) {
    override fun toString(): String {
        return "TspShortFareRulesResponseModel(journeys=$journeys)"
    }
}
