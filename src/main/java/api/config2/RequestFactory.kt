/*
 * Builds the payloads that ask for and verify one-time codes sent by email or to a phone. Each
 * method passes its arguments straight into the payload constructor in that constructor's order.
 * The email methods default the application name to DefaultValues.applicationName(), while the
 * mobile methods need the app name passed in.
 */
package api.config2

import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyMobileOTPRequest
import defaults.DefaultValues

/**
 * Factory for creating OTP request payloads.
 */
object RequestFactory {
    @JvmStatic
    fun createEmailOtpRequest(
        emailAddress: String,
        applicationName: String = DefaultValues.applicationName()
    ): GetEmailOTPRequest {
        return GetEmailOTPRequest(applicationName, emailAddress)
    }

    @JvmStatic
    fun createMobileOtpRequest(
        channel: String,
        countryCode: String,
        phoneNumber: String,
        appName: String,
        actionCode: String,
        appCode: String,
        correlationId: String,
        verifyPhone: String = "",
        emailAddress: String = ""
    ): GetMobileOTPRequest {
        // verifyPhone and emailAddress default to empty strings, so callers that only request a
        // phone code can leave them out.
        return GetMobileOTPRequest(
            channel,
            countryCode,
            phoneNumber,
            appName,
            actionCode,
            appCode,
            correlationId,
            verifyPhone,
            emailAddress
        )
    }

    @JvmStatic
    fun createVerifyEmailOtpRequest(
        applicationName: String = DefaultValues.applicationName(),
        referenceId: String,
        emailAddress: String,
        codePrefix: String = "",
        token: String,
    ): VerifyEmailOTPRequest {
        return VerifyEmailOTPRequest(applicationName, referenceId, emailAddress, codePrefix, token)
    }


    @JvmStatic
    fun createVerifyMobileOtpRequest(
        referenceId: String,
        countryCode: String,
        phoneNumber: String,
        token: String,
        appName: String,
        correlationId: String
    ): VerifyMobileOTPRequest {
        return VerifyMobileOTPRequest(referenceId, countryCode, phoneNumber, token, appName, correlationId)
    }
}
