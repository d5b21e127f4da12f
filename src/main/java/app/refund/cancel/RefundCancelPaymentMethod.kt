/*
 * Holds a payment method code and a masked card number exactly as received, compared by value.
 * toString prints both strings unchanged.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelPaymentMethod {
    @SerializedName("methodCode")
    var methodCode: String? = null
        private set

    /**
     * Kept as the string from the JSON; nothing here masks or checks it.
     */
    @SerializedName("maskedCardNumber")
    var maskedCardNumber: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelPaymentMethod) return false
        if (methodCode != other.methodCode) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = methodCode?.hashCode() ?: 0
        result = 31 * result + (maskedCardNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelPaymentMethod(methodCode=$methodCode, maskedCardNumber=$maskedCardNumber)"
    }
}
