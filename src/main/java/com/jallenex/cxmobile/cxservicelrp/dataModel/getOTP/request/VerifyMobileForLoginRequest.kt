/*
 * Carries a country code, phone number and email address for verifying a mobile login. Any value
 * left out defaults to an empty string.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerifyMobileForLoginRequest(@SerializedName("countryCode") val countryCode : String = "" ,
                                       @SerializedName("phoneNumber") val phoneNumber : String = "" ,
                                       @SerializedName("emailAddress") val emailAddress : String = "")
    : Serializable {
    companion object {
        private const val serialVersionUID: Long = -4697939585540451593L
    }
}
