/*
 * Eligibility flags and reason texts for an extra-baggage product.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ExtraBaggageEligibility (
    @SerializedName("isEligible")
    var isEligible: Boolean = true,

    @SerializedName("isJourneyLevelEligible")
    var isJourneyLevelEligible: Boolean = true,

    @SerializedName("ineligibleMessage")
    var ineligibleMessage: String? = "",

    @SerializedName("ineligibleReason")
    var ineligibleReason: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -5516360057807915371L
    }
}
