/*
 * Holds one traveler's membership entry from the ancillary preview response. Gson fills the four
 * fields by their serialized names, and only ffpNumber may be null.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

/**
 * Data class representing traveler membership information from Ancillary Preview API response
 */
data class AncillaryMembership(
    @SerializedName("travelerId")
    var travelerId: String,
    
    @SerializedName("ffpTierLevel")
    var ffpTierLevel: String,
    
    @SerializedName("ffpCompanyCode")
    var ffpCompanyCode: String,
    
    @SerializedName("ffpNumber")
    var ffpNumber: String?
) {
    /**
     * Prints under the label TspAncillaryMembership, not the class name, and shows ffpNumber as
     * "null" when absent.
     */
    override fun toString(): String =
        "TspAncillaryMembership(travelerId=$travelerId, ffpTierLevel=$ffpTierLevel, " +
            "ffpCompanyCode=$ffpCompanyCode, ffpNumber=$ffpNumber)"
}
