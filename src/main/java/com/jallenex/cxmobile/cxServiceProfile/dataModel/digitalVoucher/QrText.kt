/*
 * Holds the fields placed into a lounge-pass QR code and serializes itself to JSON to form the
 * code's text.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class QrText(
    @SerializedName("entitlementId")
    val entitlementId: String = "",

    @SerializedName("signature")
    val signature: String? = null,

    @SerializedName("origin")
    val origin: String = "",

    @SerializedName("isReceived")
    val isReceived: String? = null

) {
    fun toQrCodeString(): String {
        return Gson().toJson(this)
    }
}
