/*
 * Sums up insurance on a refund or cancellation: a display text, a price, chip texts and the
 * insured travelers by type. Every field feeds equals and hashCode, and the traveler list is
 * compared element by element through TspRefundCancelInsuranceTraveler's equals.
 */
package app.refund.cancel

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

class RefundCancelInsurance {
    @SerializedName("overviewDisplayText")
    var overviewDisplayText: String? = null
        private set

    @SerializedName("prices")
    var prices: BasicPrice? = null
        private set

    /**
     * The order of the list is part of equality, so the same chip texts in a different order make
     * two instances unequal.
     */
    @SerializedName("displayChipTexts")
    var displayChipTexts: List<String>? = null
        private set

    /**
     * Each entry counts travelers of one passenger type; nothing here checks that codes are unique
     * within the list.
     */
    @SerializedName("travelers")
    var travelers: List<TspRefundCancelInsuranceTraveler>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelInsurance) return false
        if (overviewDisplayText != other.overviewDisplayText) return false
        if (prices != other.prices) return false
        if (displayChipTexts != other.displayChipTexts) return false
        if (travelers != other.travelers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = overviewDisplayText?.hashCode() ?: 0
        result = 31 * result + (prices?.hashCode() ?: 0)
        result = 31 * result + (displayChipTexts?.hashCode() ?: 0)
        result = 31 * result + (travelers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelInsurance(overviewDisplayText=$overviewDisplayText, prices=$prices, displayChipTexts=$displayChipTexts, travelers=$travelers)"
    }
}
