/*
 * One tax line: its amount as a BasicPrice, a tax code, detail text and an optional addTaxType.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class TspTaxBreakdown(
    @SerializedName("amount")
    val amount: BasicPrice,
    @SerializedName("taxCode")
    val taxCode: String,
    @SerializedName("taxDetail")
    val taxDetail: String,
    @SerializedName("addTaxType")
    val addTaxType: String?
)
