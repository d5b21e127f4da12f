/*
 * Groups an optional email and an optional phone, given through the constructor, and compares them
 * by value through those classes' equals.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson may build this without running the constructor, so either
 * property can be null when its key is missing.
 */
class RefundCancelContactDetails(
    @SerializedName("email") val email: RefundCancelEmail?,
    @SerializedName("phone") val phone: RefundCancelPhone?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelContactDetails) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelContactDetails(email=$email, phone=$phone)"
    }
}
