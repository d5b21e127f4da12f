/*
 * Mutable Gson-mapped price; amount is a required Double, while inboundPriceDifference is
 * nullable.
 */
package calnedor

import com.google.gson.annotations.SerializedName

data class CalneDorPrice(
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("inboundPriceDifference")
    var inboundPriceDifference: Double?
)
