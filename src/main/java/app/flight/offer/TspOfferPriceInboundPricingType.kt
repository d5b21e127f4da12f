/*
 * Gson-mapped outcome of comparing inbound pricing, with a status string and an optional total
 * amount, plus a check for which statuses need action.
 */
package app.flight.offer

import app.pricing.BasicPrice
import com.google.gson.annotations.SerializedName

data class OfferPriceInboundPricingType(
    @SerializedName("status") val status: String,
    @SerializedName("totalAmount") val totalAmount: BasicPrice?
) {
    /**
     * requiresAction compares against these values exactly and case-sensitively, so any unlisted
     * or unknown status string makes it return false.
     */
    companion object {
        const val STATUS_EQUAL = "PRICE_EQUAL"
        const val STATUS_HIGHER = "ORIGINAL_HIGHER"
        const val STATUS_LOWER_ACCEPTABLE = "ORIGINAL_LOWER_ACCEPTABLE"
        const val STATUS_LOWER_UNACCEPTABLE = "ORIGINAL_LOWER_UNACCEPTABLE"
    }

    /** True when the status is ORIGINAL_LOWER_UNACCEPTABLE or ORIGINAL_HIGHER. */
    fun requiresAction(): Boolean {
        return status == STATUS_LOWER_UNACCEPTABLE || status == STATUS_HIGHER
    }
}
