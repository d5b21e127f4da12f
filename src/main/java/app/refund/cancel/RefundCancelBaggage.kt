/*
 * Sums up the baggage on a refund or cancellation: a count, a display text and the chosen baggage
 * items. Equality goes down into each item's own equals, so two summaries match only if every item
 * matches, in the same order.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelBaggage {
    /**
     * Gson runs the no-arg constructor first, so a missing key leaves this at 0, which looks the
     * same as an explicit 0 in the JSON.
     */
    @SerializedName("totalCount")
    var totalCount: Int = 0
        private set

    @SerializedName("overviewDisplayText")
    var overviewDisplayText: String? = null
        private set

    @SerializedName("selectedItems")
    var selectedItems: List<TspRefundCancelBaggageItem>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelBaggage) return false
        if (totalCount != other.totalCount) return false
        if (overviewDisplayText != other.overviewDisplayText) return false
        // List equality compares element by element and in order, so [a, b] and [b, a] are
        // unequal.
        if (selectedItems != other.selectedItems) return false
        return true
    }

    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = 31 * result + (overviewDisplayText?.hashCode() ?: 0)
        result = 31 * result + (selectedItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelBaggage(totalCount=$totalCount, overviewDisplayText=$overviewDisplayText, selectedItems=$selectedItems)"
    }
}
