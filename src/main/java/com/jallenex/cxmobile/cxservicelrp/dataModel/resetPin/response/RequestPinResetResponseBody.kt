/*
 * Carries a PIN reset reply as one immutable, Serializable data class: OTP delivery info, email
 * and mobile contact details with their String indicator fields, a numeric token, a status code, a
 * timestamp and a list of LrpError entries.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import java.io.Serializable

data class RequestPinResetResponseBody(
    val OTPDeliverInfo: OTPDeliverInfo,
    val emailAddress: String,
    val emailAddressInvalidIndicator: String,
    val emailAddressLoginIndicator: String,
    val errors: List<LrpError>,
    val familyName: String,
    val guardianMobileCountryCode: String,
    val guardianMobileNumber: String,
    val guardianMobileVerifiedIndicator: String,
    val identifier: String,
    val memberId: String,
    val memberUsername: String,
    val mobilePhoneCountryCode: String,
    val mobilePhoneLoginIndicator: String,
    val mobilePhoneNumber: String,
    val mobilePhoneVerifiedIndicator: String,
    val numericToken: String,
    val statusCode: String,
    val timestamp: String,
    val title: String
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape, so adding or removing fields does not by itself reject earlier serialized
         * instances.
         */
        private const val serialVersionUID = 6436827214621209855L
    }
}
