/*
 * Wraps insurance eligibility with an optional, nullable list of offers.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

data class Insurance(
    @SerializedName("isEligible")
    var isEligible: Boolean,
    @SerializedName("offers")
    var offers: List<InsuranceOffer>?
)
