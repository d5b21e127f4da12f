/*
 * Gson-mapped bus price: display string, code, numeric rawValue, and a discount that may be null.
 */
package app.bus2

import com.google.gson.annotations.SerializedName

data class BusPrice(
    @SerializedName("value")
    val value: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("rawValue")
    val rawValue: Double,
    @SerializedName("discount")
    val discount: TspLTMSBusPriceDiscount?,
)
