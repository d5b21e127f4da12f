/*
 * Sends a one-time code to a phone number and verifies the code the user enters. Each step is a
 * suspending ApiCaller call that returns a DataResult. Both requests build their phone string with
 * buildFullPhoneNumber, so a number is formatted the same way when the code is sent and when it is
 * checked. Each call gets a new listener instance of its own nested class.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.layer.data

import android.app.Application
import core.error.APIServiceFailedModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimerBase
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DataResult
import kotlinx.coroutines.CancellableContinuation
import tsp.promotion.OtpCodeRequest
import tsp.promotion.TspPromotionOtpVerifyCodeRequest
import promotion.otp.OtpRequestCodeResponse
import promotion.otp.OtpVerifyCodeResponse

class PhoneOtpRepository(private val context: Application) {

    /**
     * Wraps the normalized number in an OtpCodeRequest and suspends until
     * ApiCaller.fetchAddressResult yields the response wrapped in a DataResult.
     */
    suspend fun sendOtp(countryDialingCode: String, phoneNumber: String): DataResult<OtpRequestCodeResponse> =
        ApiCaller.fetchAddressResult(
            context,
            OtpCodeRequest(buildFullPhoneNumber(countryDialingCode, phoneNumber)),
            SendOtpCallback()
        )

    /**
     * Trims both parts, then drops one leading plus from the code and every hyphen from the
     * number. Example: " +852 " and "1234-5678" give "+852-12345678". A code of "+" or a blank
     * code gives just "12345678", with no prefix or hyphen.
     */
    fun buildFullPhoneNumber(countryDialingCode: String, phoneNumber: String): String {
        val code = countryDialingCode.trim().removePrefix("+")
        val number = phoneNumber.trim().replace("-", "")
        return if (code.isBlank()) number else "+$code-$number"
    }

    /**
     * transactionId, otpCode and codePrefix go into the request unchanged. Only the phone parts
     * are normalized here, with the same formatting used by sendOtp.
     */
    suspend fun verifyOtp(
        transactionId: String,
        otpCode: String,
        countryDialingCode: String,
        phoneNumber: String,
        codePrefix: String
    ): DataResult<OtpVerifyCodeResponse> = ApiCaller.fetchAddressDetail(
        context,
        TspPromotionOtpVerifyCodeRequest(
            transactionId,
            otpCode,
            buildFullPhoneNumber(countryDialingCode, phoneNumber),
            codePrefix
        ),
        VerifyOtpCallback()
    )

    class SendOtpCallback : ApiCaller.SuspendingListener<OtpRequestCodeResponse> {
        override fun attachContinuation(
            continuation: CancellableContinuation<in SessionTimerBase.CallResult<OtpRequestCodeResponse>>
        ) = Unit
        override fun onSuccess(response: OtpRequestCodeResponse) = Unit
        override fun onError(error: APIServiceFailedModel) = Unit
    }

    class VerifyOtpCallback : ApiCaller.SuspendingListener<OtpVerifyCodeResponse> {
        override fun attachContinuation(
            continuation: CancellableContinuation<in SessionTimerBase.CallResult<OtpVerifyCodeResponse>>
        ) = Unit
        override fun onSuccess(response: OtpVerifyCodeResponse) = Unit
        override fun onError(error: APIServiceFailedModel) = Unit
    }
}
