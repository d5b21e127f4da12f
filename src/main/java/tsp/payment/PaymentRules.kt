/*
 * Gson-mapped payment rules. They hold an optional minimum cash spend and an optional list of
 * PaymentMethod entries, each printed through its own toString.
 */
package tsp.payment

import com.google.gson.annotations.SerializedName

data class PaymentRules(
    @SerializedName("mpcMinCashSpend")
    var mpcMinCashSpend: Double? = null,
    @SerializedName("paymentMethods")
    var paymentMethods: List<PaymentMethod>? = null
) {
    override fun toString(): String =
        "TspPaymentRules(mpcMinCashSpend=$mpcMinCashSpend, paymentMethods=$paymentMethods)"
}
