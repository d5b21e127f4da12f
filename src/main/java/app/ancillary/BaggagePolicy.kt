/*
 * Groups, for one bound named by boundId, the per-traveler baggage policies and the BaggageBenefit
 * entries. AncillaryPreviewResponse carries a list of these.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

// Data class for baggage policies
data class BaggagePolicy(
    @SerializedName("boundId")
    var boundId: String,
    
    @SerializedName("travelerBaggagePolicies")
    var travelerBaggagePolicies: List<TravelerBaggagePolicy>,
    
    @SerializedName("baggageBenefits")
    var baggageBenefits: List<BaggageBenefit>
) {
    /**
     * Nested lists print through each element's own toString.
     */
    override fun toString(): String =
        "TspBaggagePolicy(boundId=$boundId, travelerBaggagePolicies=$travelerBaggagePolicies, " +
            "baggageBenefits=$baggageBenefits)"
}
