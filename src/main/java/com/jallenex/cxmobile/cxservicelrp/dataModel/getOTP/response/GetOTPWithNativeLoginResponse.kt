/*
 * Holds the reply of an OTP request, keeping success as the raw string read from its JSON key.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetOTPWithNativeLoginResponse(
    @SerializedName("success")
    val success: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 7281481179723922500
    }
}
