/*
 * Carries one-time-password state: a login flag, email or phone contact, masked contact text, the
 * entered code, and an OTP type that callers must always supply.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import app.form.OtpType

data class OtpData (
    var loginIndicator: Boolean = false,
    var emailAddress: String? = null,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var maskedContactString: String? = null,
    var otpType: OtpType,
    val phoneCallOtpType: OtpType = OtpType.OTP_TYPE_VOICE,
    var otp: String? = null,
)
