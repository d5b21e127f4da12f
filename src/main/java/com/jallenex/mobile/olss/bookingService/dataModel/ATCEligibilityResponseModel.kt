/*
 * Gson model of the ATC eligibility reply. Because every property has a default, Kotlin also
 * generates a no-argument constructor.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ATCEligibilityResponseModel(
    @SerializedName("traceId") var traceId: String = "",
    @SerializedName("refundCapability") var refundCapability: RefundCapability = RefundCapability()
) : Serializable {
    companion object {
        private const val serialVersionUID = -7011478901792219873L
    }
}
