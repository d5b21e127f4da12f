/*
 * Immutable price value read from JSON; the data class derives equals, hashCode and copy from all
 * five fields, and only toString is overridden, with a TspPrice label.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class Price2(
    @SerializedName("code")
    val code: String,

    @SerializedName("value")
    val value: Double,

    @SerializedName("displayPrice")
    val displayPrice: String,

    @SerializedName("hasPromotion")
    val hasPromotion: Boolean = false,

    @SerializedName("discount")
    val discount: TspDiscount? = null
) {
    override fun toString(): String {
        return "TspPrice(code=$code, value=$value, displayPrice=$displayPrice, hasPromotion=$hasPromotion, discount=$discount)"
    }
}
