/*
 * Phone number held as two strings: country code and number.
 */
package tsp.atc.refund

import com.google.gson.annotations.SerializedName

data class TspAtcRefundPhone(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("number")
    val number: String
)
