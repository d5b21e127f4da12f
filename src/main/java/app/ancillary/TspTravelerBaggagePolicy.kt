/*
 * Gson-mapped baggage allowance keyed by traveler type and baggage type, with a quantity, a type
 * string and its restriction list.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

data class TravelerBaggagePolicy(
    @SerializedName("travelerType") val travelerType: String,
    @SerializedName("baggageType") val baggageType: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("type") val type: String,
    @SerializedName("restrictions") val restrictions: List<BaggageRestriction>
)
