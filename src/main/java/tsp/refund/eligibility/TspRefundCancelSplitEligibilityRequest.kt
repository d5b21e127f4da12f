/*
 * Carries the same pnr, lastName, tspId and toSplitTravelers keys as the refund cancel
 * confirmation request, but has no contact traveler.
 */
package tsp.refund.eligibility

import com.google.gson.annotations.SerializedName

data class TspRefundCancelSplitEligibilityRequest(
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("tspId")
    val tspId: String,
    @SerializedName("toSplitTravelers")
    val toSplitTravelers: MutableList<String>
)
