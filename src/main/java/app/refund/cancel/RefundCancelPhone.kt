/*
 * Holds a phone country code and number as two optional strings given through the constructor,
 * compared by value.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelPhone(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("number") val number: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelPhone) return false
        if (countryCode != other.countryCode) return false
        if (number != other.number) return false
        return true
    }

    override fun hashCode(): Int {
        // With both fields null this gives 31*0+0 = 0.
        var result = countryCode?.hashCode() ?: 0
        result = 31 * result + (number?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelPhone(countryCode=$countryCode, number=$number)"
    }
}
