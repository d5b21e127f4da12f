/*
 * Gives payment details for one passenger type; paxRefID lists that group's passenger references,
 * while paxQuantity carries the count as its own number.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class PaymentBreakdown(
    @SerializedName("paxRefID")
    val paxRefID: List<String>,
    @SerializedName("paxType")
    val paxType: String,
    @SerializedName("paxTypeLabel")
    val paxTypeLabel: String,
    @SerializedName("paxQuantity")
    val paxQuantity: Int,
    @SerializedName("paymentDetails")
    val paymentDetails: PaymentDetails2
) {
    override fun toString(): String {
        return "TspPaymentBreakdown(paxRefID=$paxRefID, paxType=$paxType, paxTypeLabel=$paxTypeLabel, " +
            "paxQuantity=$paxQuantity, paymentDetails=$paymentDetails)"
    }
}
