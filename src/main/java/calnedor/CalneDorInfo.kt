/*
 * Gson-mapped entry of calendars in CalneDorData; departureDate, hasPromotion and displayFare are
 * declared non-nullable, while returnDate, prices, displayPrice and showEvlarexBanner are
 * nullable.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class CalneDorInfo(
    @SerializedName("departureDate")
    val departureDate: String,
    @SerializedName("returnDate")
    val returnDate: String?,
    @SerializedName("prices")
    val prices: CalneDorPrice?,
    @SerializedName("displayPrice")
    val displayPrice: CalneDorDisplayPrice?,
    @SerializedName("hasPromotion")
    val hasPromotion: Boolean,
    @SerializedName("displayFare")
    val displayFare: Boolean,
    @SerializedName("showEvlarexBanner")
    val showEvlarexBanner: Boolean?
)
