/*
 * Holds a traveler's membership data for refund-cancel payloads; all three Gson-mapped values are
 * nullable, so an empty JSON object yields a membership of nulls.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

data class RefundCancelTravelerMembership(
        @SerializedName("ffpCompanyCode") var ffpCompanyCode: String?,
        @SerializedName("ffpNumber") var ffpNumber: String?,
        @SerializedName("ffpTierKeLevel") var ffpTierKeLevel: String?) {
    override fun toString(): String =
            "TspRefundCancelTravelerMembership(ffpCompanyCode=$ffpCompanyCode, ffpNumber=$ffpNumber" +
                    ", ffpTierKeLevel=$ffpTierKeLevel)"
}
