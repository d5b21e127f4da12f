/*
 * Describes one voucher with a display code, a status and a list of voucher codes. It is built
 * through the constructor or read from JSON by Gson. All fields are nullable vals, fixed once set.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class PromotionDetailVoucher {
    @SerializedName("displayCode")
    val displayCode: String?

    @SerializedName("voucherCode")
    val voucherCode: List<String>?

    @SerializedName("status")
    val status: String?

    constructor(displayCode: String?, status: String?, voucherCode: List<String>?) {
        // The constructor takes status second and voucherCode third, unlike the field order, so
        // positional callers must follow the constructor's order. Equality compares the
        // voucherCode lists in order.
        this.displayCode = displayCode
        this.status = status
        this.voucherCode = voucherCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDetailVoucher) return false

        if (displayCode != other.displayCode) return false
        if (status != other.status) return false
        if (voucherCode != other.voucherCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayCode?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (voucherCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspPromotionDetailVoucher(displayCode=$displayCode, status=$status, voucherCode=$voucherCode)"
    }


}
