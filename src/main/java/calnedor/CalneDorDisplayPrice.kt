/*
 * Gson-mapped price text split into sign, value and currency code, each nullable.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class CalneDorDisplayPrice(
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("currencyCode")
    val currencyCode: String?
)
