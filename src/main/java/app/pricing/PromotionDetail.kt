/*
 * Groups a promotion's discount, vouchers and sponsorship, as read from JSON by Gson. Equality and
 * hashing delegate to those classes' own value-based equals and hashCode, so comparison reaches
 * deep into the whole nested tree.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class PromotionDetail {
    @SerializedName("discount")
    var discount: PromotionDetailDiscount? = null
        private set

    @SerializedName("voucher")
    var voucher: List<PromotionDetailVoucher>? = null
        private set

    @SerializedName("sponsorship")
    var sponsorship: PromotionDetailSponsorship? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDetail) return false

        if (discount != other.discount) return false
        // Vouchers compare position by position, so the same vouchers in another order are
        // unequal.
        if (voucher != other.voucher) return false
        if (sponsorship != other.sponsorship) return false

        return true
    }

    override fun hashCode(): Int {
        var result = discount?.hashCode() ?: 0
        result = 31 * result + (voucher?.hashCode() ?: 0)
        result = 31 * result + (sponsorship?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspPromotionDetail(discount=$discount, voucher=$voucher, sponsorship=$sponsorship)"
    }


}
