/*
 * Records, for one traveler, how many check-in baggage pieces membership includes and how many are
 * standard. Tier level and company code may be null, while both counts are non-null Int values.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

// Data class for baggage benefits
data class BaggageBenefit(
    @SerializedName("travelerId")
    var travelerId: String,
    
    @SerializedName("ffpTierLevel")
    var ffpTierLevel: String?,
    
    @SerializedName("ffpCompanyCode")
    var ffpCompanyCode: String?,
    
    @SerializedName("membershipCheckInBaggageIncluded")
    var membershipCheckInBaggageIncluded: Int,
    
    @SerializedName("standardCheckInBaggageIncluded")
    var standardCheckInBaggageIncluded: Int
) {
    /**
     * Prints the nullable tier level and company code as "null" when absent, under the label
     * TspBaggageBenefit.
     */
    override fun toString(): String =
        "TspBaggageBenefit(travelerId=$travelerId, ffpTierLevel=$ffpTierLevel, " +
            "ffpCompanyCode=$ffpCompanyCode, membershipCheckInBaggageIncluded=$membershipCheckInBaggageIncluded, " +
            "standardCheckInBaggageIncluded=$standardCheckInBaggageIncluded)"
}
