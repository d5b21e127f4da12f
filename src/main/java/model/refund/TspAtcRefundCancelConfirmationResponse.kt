/*
 * Gson model for a refund cancel confirmation. Outside code can read only officeId, which stays
 * null when absent.
 */
package model.refund

import com.google.gson.annotations.SerializedName

data class RefundCancelConfirmationResponse(
    @SerializedName("isRefund")
    private val isRefund: Boolean,
    @SerializedName("pnr")
    private val pnr: String,
    @SerializedName("officeId")
    val officeId: String? = null,
)
