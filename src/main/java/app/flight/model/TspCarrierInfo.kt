/*
 * Carries the operating and marketing carrier codes with their flight numbers, plus display name,
 * display text and carrier type, all read by Gson.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

/**
 * Flight numbers are typed String, so they are held as text and not as numbers.
 */
data class CarrierInfo(
    @SerializedName("operatingCarrierCode")
    val operatingCarrierCode: String,
    @SerializedName("operatingCarrierNumber")
    val operatingCarrierNumber: String,
    @SerializedName("marketingCarrierCode")
    val marketingCarrierCode: String,
    @SerializedName("marketingCarrierNumber")
    val marketingCarrierNumber: String,
    @SerializedName("displayOperatorName")
    val displayOperatorName: String,
    @SerializedName("carrierType")
    val carrierType: String,
    @SerializedName("displayOperatorText")
    val displayOperatorText: String
)
