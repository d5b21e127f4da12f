/*
 * Bundles country code, phone number, voice-call language and channel into one serializable value;
 * each Gson annotation fixes that property's JSON key even if the property is renamed.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetOTPWithNativeLoginRequest(
    @SerializedName("countryCode")
    val countryCode: String = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String = "",
    @SerializedName("voiceCallLanguage")
    val voiceCallLanguage: String = "",
    @SerializedName("channel")
    val channel: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -6909665853776617700L
    }
}
