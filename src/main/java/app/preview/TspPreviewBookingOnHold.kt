/*
 * Gson model of booking-on-hold eligibility; holdingHours and prices are nullable, so either one
 * may be missing even when isEligible is present.
 */
package app.preview

import app.pricing.BookingOnHoldPrices
import com.google.gson.annotations.SerializedName

data class PreviewBookingOnHold(
    @SerializedName("isEligible") val isEligible: Boolean,
    @SerializedName("holdingHours") val holdingHours: Int?,
    @SerializedName("prices") val prices: BookingOnHoldPrices?
)
