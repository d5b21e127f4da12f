/*
 * Describes one cabin tab from JSON: a code, a numeric value with its display string, and a cabin
 * class.
 */
package app.flight.model

import app.pricing.TspDiscount
import com.google.gson.annotations.SerializedName

/**
 * Only isLowestPrice and discount are nullable, so they may be absent.
 */
data class CabinTabItem(
    @SerializedName("code")
    val code: String,
    @SerializedName("value")
    val value: Double,
    @SerializedName("displayPrice")
    val displayPrice: String,
    @SerializedName("cabinClass")
    val cabinClass: String,
    @SerializedName("isLowestPrice")
    val isLowestPrice: Boolean?,
    @SerializedName("discount")
    val discount: TspDiscount?
)
