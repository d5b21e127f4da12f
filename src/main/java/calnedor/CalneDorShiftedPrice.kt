/*
 * Lowest shifted price; findDateShiftError accepts it only with non-blank currencyCode and
 * displayPrice and a non-null amount.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class CalneDorShiftedPrice(
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("amount")
    var amount: Double?,
    @SerializedName("displayPrice")
    var displayPrice: String?
)
