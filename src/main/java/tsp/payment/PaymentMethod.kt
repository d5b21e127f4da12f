/*
 * Gson-mapped payment method with an optional card BIN and an optional payment option code, both
 * null by default.
 */
package tsp.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("cardBin")
    val cardBin: String? = null,
    @SerializedName("paymentOptionCode")
    val paymentOptionCode: String? = null
) {
    override fun toString(): String =
        "TspPaymentMethod(cardBin=$cardBin, paymentOptionCode=$paymentOptionCode)"
}
