/*
 * Wraps one optional email address string and compares it by value.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelEmail(
    @SerializedName("address") val address: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelEmail) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, the same as the empty-content case for the other nullable
        // fields in this package.
        return address?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TspRefundCancelEmail(address=$address)"
    }
}
