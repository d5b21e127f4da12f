package com.jallenex.cxmobile.lrp.repository

import android.content.Context
import api.account.OtpRequests
import app.api3.NetworkCallback
import app.form.RequestIdProvider
import app.pages.TealiumUtils
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrMobileSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.MbrMobileSetUpMainResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.response.VerifyOTPResponse
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import device.DeviceIdProvider
import retrofit2.Response
import java.io.Serializable

/**
 * Each method returns a cold flow: nothing is sent until it is collected, and each collection
 * sends its own request.
 */
class OtpRepository {

    fun mobileSetupOtpFlow(
        context: Context,
        memberNumber: String,
        oldCountryCode: String,
        oldPhoneNumber: String,
        countryCode: String,
        phoneNumber: String,
        smsActionCode: String,
        loginMobileOtpToken: String?,
        mockScenarios: String
    ): Flow<Result2<Serializable>> = flow {
        // Loading2 is always emitted before any logging or network work, so collectors can show
        // progress immediately.
        emit(Result2.Loading2)
        val locale = AppLocaleUtils.getLocale(context)
        // A fresh request id is generated on every collection, so re-collecting this flow sends a
        // distinct request.
        val request = MbrMobileSetUpRequest(
            DeviceIdProvider.getDeviceId(context),
            memberNumber,
            oldCountryCode,
            oldPhoneNumber,
            countryCode,
            phoneNumber,
            smsActionCode,
            RequestIdProvider.newRequestId(),
            locale,
            loginMobileOtpToken
        )
        // Both OTP analytics calls run before the request is sent, on every attempt, whatever its
        // outcome.
        logOtpRequest()
        logOtpSession()
        // The callback-based request is bridged into the flow by suspending until one callback
        // resumes; if the collector is cancelled first, the flow stops without emitting a result.
        suspendCancellableCoroutine { continuation ->
            OtpRequests.setUpMobile(context, request, "v1", mockScenarios, object :
                NetworkCallback.ResultListener<MbrMobileSetUpMainResponse> {
                override fun onSuccess(model: Response<MbrMobileSetUpMainResponse>) {
                    // The body may be null on a successful response, so Success can carry null.
                    continuation.resume(Result2.Success(model.body()))
                }

                override fun onError(errorModel: ApiServiceFailure) {
                    // Only the first server error is surfaced; with no error model or an empty
                    // list, code and message both fall back to empty strings.
                    val error = errorModel.getCoreRetrofitErrorModel()?.errors?.getOrNull(0)
                    continuation.resume(
                        Result2.Failure(
                            LrpError(error?.code ?: "", error?.message ?: "")
                        )
                    )
                    // All reported errors, not just the first, go to Tealium, and only after the
                    // failure has been handed back to the flow.
                    val tealium = TealiumUtils.getInstanceDelegate()
                    tealium.trackErrors(errorModel.getCoreRetrofitErrorModel()?.errors)
                }

                // The flow's emissions drive loading state, so this callback has nothing to hide.
                override fun hideLoading() {
                    // nothing
                }
            })
        }.let {
            // Exactly one terminal result follows Loading2; the flow then completes.
            emit(it)
        }
    }

    /**
     * Same Loading2-then-result sequence as the mobile setup flow; isMockData is passed through to
     * the request call.
     */
    fun verifyEmailOtpFlow(
        context: Context,
        verifyOtpRequest: VerifyEmailOTPRequest,
        mockScenarios: String,
        isMockData: Boolean,
    ): Flow<Result2<Serializable>> = flow {
        emit(Result2.Loading2)
        logOtpRequest()
        logOtpSession()
        suspendCancellableCoroutine { continuation ->
            OtpRequests.verifyEmailOtp(
                context,
                verifyOtpRequest,
                "v1",
                mockScenarios,
                object : NetworkCallback.ResultListener<VerifyOTPResponse> {
                    override fun onSuccess(model: Response<VerifyOTPResponse>) {
                        continuation.resume(Result2.Success(model.body()))
                    }

                    override fun onError(errorModel: ApiServiceFailure) {
                        // As in the setup flow, a missing or empty error list yields an LrpError
                        // with empty code and message.
                        val error = errorModel.getCoreRetrofitErrorModel()?.errors?.getOrNull(0)
                        continuation.resume(
                            Result2.Failure(
                                LrpError(error?.code ?: "", error?.message ?: "")
                            )
                        )
                        val tealium = TealiumUtils.getInstanceDelegate()
                        tealium.trackErrors(errorModel.getCoreRetrofitErrorModel()?.errors)
                    }

                    override fun hideLoading() {
                      // nothing
                    }

                },
                isMockData
            )
        }.let {
            emit(it)
        }
    }

    /**
     * Mirrors the email verification flow, using the mobile OTP request and the same result and
     * error mapping.
     */
    fun verifyMobileOtpFlow(
        context: Context,
        verifyOtpRequest: VerifyMobileOTPRequest,
        mockScenarios: String,
        isMockData: Boolean,
    ): Flow<Result2<Serializable>> = flow {
        emit(Result2.Loading2)
        logOtpRequest()
        logOtpSession()
        suspendCancellableCoroutine { continuation ->
            OtpRequests.verifyMobileOtp(
                context,
                verifyOtpRequest,
                "v1",
                mockScenarios,
                object : NetworkCallback.ResultListener<VerifyOTPResponse> {
                    override fun onSuccess(model: Response<VerifyOTPResponse>) {
                        continuation.resume(Result2.Success(model.body()))
                    }

                    override fun onError(errorModel: ApiServiceFailure) {
                        val error = errorModel.getCoreRetrofitErrorModel()?.errors?.getOrNull(0)
                        continuation.resume(
                            Result2.Failure(
                                LrpError(error?.code ?: "", error?.message ?: "")
                            )
                        )
                        val tealium = TealiumUtils.getInstanceDelegate()
                        tealium.trackErrors(errorModel.getCoreRetrofitErrorModel()?.errors)
                    }

                    override fun hideLoading() {
                        // nothing
                    }

                },
                isMockData
            )
        }.let {
            emit(it)
        }
    }
}
