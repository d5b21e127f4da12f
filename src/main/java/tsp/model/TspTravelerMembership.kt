/*
 * Maps a traveler membership from JSON as three non-null strings: number, company code and tier
 * level.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspTravelerMembership(
    @SerializedName("ffpNumber")
    val ffpNumber: String,
    @SerializedName("ffpCompanyCode")
    val ffpCompanyCode: String,
    @SerializedName("ffpTierLevel")
    val ffpTierLevel: String
)
