/*
 * Holds an OTP reply with errors, status, customer identity, expiry and delivery info as a
 * Serializable data class. No property has @SerializedName, so any name-based mapper uses the
 * Kotlin names as keys.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import java.io.Serializable

data class GetOTPForNewMobileOrEmailResponse(
        val errors: ArrayList<LrpError>,
        val statusCode: String,
        val customerNumber: String,
        val username: String,
        val usernameLowercase: String,
        val expiryTime: String,
        val otpDeliverInfo: OtpDeliverInfo
) : Serializable {
        companion object {
                private const val serialVersionUID: Long = 554726274728823710
        }
}
