/*
 * Holds the reply to a PIN reset enquiry as an immutable, Java-serializable value: member
 * identity, email and phone contacts with string indicator flags, guardian mobile, errors, status,
 * timestamp and OTP options; no field is nullable.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import java.io.Serializable

data class EnquirePinResetInfoResponseBody(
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
    val otpOptions: List<OtpOption>,
    val statusCode: String,
    val timestamp: String,
    val title: String
) : Serializable{
    companion object {
        /**
         * Java serialization checks this against the value stored in a serialized stream, so
         * changing it makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID = -8345897460965568722L
    }
}
