/*
 * Optional discount details: original value and display price, plus percentage and amount off,
 * each nullable.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspDiscount(
    @SerializedName("originalValue")
    val originalValue: Double?,
    @SerializedName("displayOriginalPrice")
    val displayOriginalPrice: String?,
    @SerializedName("percentageOff")
    val percentageOff: Double?,
    @SerializedName("amountOff")
    val amountOff: Double?
)
