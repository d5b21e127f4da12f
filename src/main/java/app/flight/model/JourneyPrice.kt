/*
 * Gson-mapped price of a journey in one cabin, with an optional promotion flag and discount, and
 * JourneyPriceByCabin holds up to four of these.
 */
package app.flight.model

import app.pricing.TspDiscount
import com.google.gson.annotations.SerializedName

data class JourneyPrice(
    @SerializedName("code")
    val code: String,
    @SerializedName("displayPrice")
    val displayPrice: String,
    @SerializedName("isLowest")
    val isLowest: Boolean,
    @SerializedName("value")
    val value: Double,
    @SerializedName("hasPromotion")
    val hasPromotion: Boolean = false,
    @SerializedName("discount")
    val discount: TspDiscount? = null
) {
    /**
     * Prints under the label TspJourneyPrice, with value as a Double such as 120.0 beside the
     * displayPrice string.
     */
    override fun toString(): String {
        return "TspJourneyPrice(code=$code, displayPrice=$displayPrice, isLowest=$isLowest, value=$value, hasPromotion=$hasPromotion, discount=$discount)"
    }
}
