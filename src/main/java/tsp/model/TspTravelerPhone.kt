/*
 * A traveler's phone as a country code and a number; either may be null.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspTravelerPhone(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("number") val number: String?
)
