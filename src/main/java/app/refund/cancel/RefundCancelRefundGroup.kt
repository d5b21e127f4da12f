/*
 * Describes the refund for one passenger type: a passenger count, a label, a total price, a
 * per-passenger total and line items. All values come from JSON; nothing here derives totalPrice
 * from perPaxTotal and count, or adds up items. Equality goes down into BasicPrice and into each
 * RefundCancelRefundItem in order.
 */
package app.refund.cancel

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

class RefundCancelRefundGroup {
    @SerializedName("paxType")
    var paxType: String? = null
        private set

    /**
     * A missing key leaves 0 because the initializer runs before Gson fills the fields.
     */
    @SerializedName("count")
    var count: Int = 0
        private set

    @SerializedName("displayLabel")
    var displayLabel: String? = null
        private set

    @SerializedName("totalPrice")
    var totalPrice: BasicPrice? = null
        private set

    /**
     * It is stored on its own, so the code does not require it to equal totalPrice divided by
     * count.
     */
    @SerializedName("perPaxTotal")
    var perPaxTotal: BasicPrice? = null
        private set

    @SerializedName("items")
    var items: List<RefundCancelRefundItem>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelRefundGroup) return false
        if (paxType != other.paxType) return false
        if (count != other.count) return false
        if (displayLabel != other.displayLabel) return false
        if (totalPrice != other.totalPrice) return false
        if (perPaxTotal != other.perPaxTotal) return false
        // Items are compared element by element in order, using RefundCancelRefundItem's equals.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = paxType?.hashCode() ?: 0
        result = 31 * result + count.hashCode()
        result = 31 * result + (displayLabel?.hashCode() ?: 0)
        result = 31 * result + (totalPrice?.hashCode() ?: 0)
        result = 31 * result + (perPaxTotal?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelRefundGroup(paxType=$paxType, count=$count, displayLabel=$displayLabel, totalPrice=$totalPrice, perPaxTotal=$perPaxTotal, items=$items)"
    }
}
