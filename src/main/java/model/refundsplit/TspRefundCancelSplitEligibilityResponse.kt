/*
 * Gson model pairing a split eligibility flag with the recalculated refund breakdown.
 */
package model.refundsplit

import com.google.gson.annotations.SerializedName

data class RefundCancelSplitEligibilityResponse(
    @SerializedName("isEligible")
    val isEligible: Boolean,
    @SerializedName("updatedBreakdown")
    val updatedBreakdown: TspRefundCancelUpdatedBreakdown,
)
