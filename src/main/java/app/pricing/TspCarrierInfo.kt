/*
 * Operating and marketing carrier codes and numbers, plus a display name, mapped from JSON by
 * Gson.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null strings.
 */
data class TspCarrierInfo(
    @SerializedName("operatingCarrierCode")
    val operatingCarrierCode: String,
    @SerializedName("operatingCarrierNumber")
    val operatingCarrierNumber: String,
    @SerializedName("marketingCarrierCode")
    val marketingCarrierCode: String,
    @SerializedName("marketingCarrierNumber")
    val marketingCarrierNumber: String,
    @SerializedName("displayOperatorName")
    val displayOperatorName: String
)
