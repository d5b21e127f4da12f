/*
 * Gson-mapped price before discount, as a raw number and as display text.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class TspLTMSBusPriceDiscount(
    @SerializedName("rawOriginalValue")
    val rawOriginalValue: Double,
    @SerializedName("originalValue")
    val originalValue: String
)
