/*
 * Describes one baggage entry tied to a bound, its flights and a traveler, with count, weight,
 * unit and price. Every field, including the private chip text, takes part in equals, hashCode and
 * toString. RefundCancelBaggage holds a list of these and compares them through this equals.
 */
package app.refund.cancel

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

class TspRefundCancelBaggageItem {
    @SerializedName("airBoundId")
    var airBoundId: String? = null
        private set

    /**
     * Order matters for equality: ["F1","F2"] and ["F2","F1"] make two items unequal.
     */
    @SerializedName("flightIds")
    var flightIds: List<String>? = null
        private set

    @SerializedName("travelerId")
    var travelerId: String? = null
        private set

    @SerializedName("count")
    var count: Int = 0
        private set

    /**
     * Weight is kept as text and its unit as a separate string, so "20" with "KG" and "20.0" with
     * "KG" compare as unequal.
     */
    @SerializedName("weight")
    var weight: String? = null
        private set

    @SerializedName("weightUnit")
    var weightUnit: String? = null
        private set

    /**
     * It has no public getter; only Gson's reflection writes it, and it can be seen only through
     * equals, hashCode and toString.
     */
    @SerializedName("displayChipText")
    private var displayChipText: String? = null

    @SerializedName("prices")
    var prices: BasicPrice? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspRefundCancelBaggageItem) return false
        if (airBoundId != other.airBoundId) return false
        if (flightIds != other.flightIds) return false
        if (travelerId != other.travelerId) return false
        if (count != other.count) return false
        if (weight != other.weight) return false
        if (weightUnit != other.weightUnit) return false
        if (displayChipText != other.displayChipText) return false
        // Price comparison relies on BasicPrice's own equals.
        if (prices != other.prices) return false
        return true
    }

    override fun hashCode(): Int {
        var result = airBoundId?.hashCode() ?: 0
        result = 31 * result + (flightIds?.hashCode() ?: 0)
        result = 31 * result + (travelerId?.hashCode() ?: 0)
        // An Int's hashCode is its own value, so count 2 adds exactly 2 at this step.
        result = 31 * result + count.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (weightUnit?.hashCode() ?: 0)
        result = 31 * result + (displayChipText?.hashCode() ?: 0)
        result = 31 * result + (prices?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelBaggageItem(airBoundId=$airBoundId, flightIds=$flightIds, travelerId=$travelerId, count=$count, weight=$weight, weightUnit=$weightUnit, displayChipText=$displayChipText, prices=$prices)"
    }
}
