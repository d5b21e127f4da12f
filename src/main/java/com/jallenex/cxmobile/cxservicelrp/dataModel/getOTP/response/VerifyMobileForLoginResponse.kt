/*
 * Carries whether a mobile number passed the login check, mapping the JSON key isVerified to a
 * Boolean.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VerifyMobileForLoginResponse(
    @SerializedName("isVerified")
    val isVerified: Boolean
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 8114773497167052133
    }
}
