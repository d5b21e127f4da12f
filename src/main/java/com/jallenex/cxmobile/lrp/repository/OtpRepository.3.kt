package com.jallenex.cxmobile.lrp.repository

import api.account.OtpRequests
import android.content.Context
import app.api3.NetworkCallback
import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrEmailSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrMobileSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.MbrMobileOrEmailSetUpResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.response.VerifyOTPResponse
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import deviceid.DeviceIdProvider
import app.form.RequestIdProvider
import java.io.Serializable
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.pages.TealiumUtils
import retrofit2.Response

/**
 * Every function here returns a cold Flow: nothing is sent until the flow is collected, and each
 * collection sends the request again. A collector sees exactly two items, Result2.Loading and then
 * either Success or Failure.
 */
object OtpRepository {

    /**
     * Both values are aliases of singleton objects. The functions below call DeviceIdProvider
     * directly, so lrpUrlHelper has no effect on them.
     */
    private val otpService = OtpRequests
    private val lrpUrlHelper = DeviceIdProvider

    fun getEmailOtp(
        context: Context,
        emailOtpRequest: GetEmailOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<GetOTPResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        // If the collecting coroutine is cancelled, the suspension ends, but the request handed to
        // otpService is not cancelled. No cancellation handler is registered, so a late callback
        // that resumes an already cancelled continuation is ignored.
        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.getEmailOtp(context, emailOtpRequest, mockScenarios, isMockData,
                object : NetworkCallback.ResultListener<GetOTPResponse> {
                    override fun onSuccess(response: Response<GetOTPResponse>) {
                        // response.body() can be null, for example when there is no body. That
                        // null goes into Success unchanged, so collectors must handle a Success
                        // with a null payload.
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        // Only the first entry of the error list is kept. A null model, a null
                        // list or an empty list each give an LrpError with an empty code and an
                        // empty message, so callers cannot tell those cases apart by the error
                        // fields alone.
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        // The flow is resumed before analytics tracking runs. A throw from
                        // trackErrors therefore comes after the result has been delivered and does
                        // not change it. A second resume of the same continuation, if the service
                        // ever called back twice, would throw IllegalStateException.
                        cont.resume(Result2.Failure(errorBody))

                        // This is given the full error list, even though only the first entry went
                        // into the Failure.
                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    // This is left empty on purpose. The loading state is ended by the emitted
                    // Success or Failure, not by this callback.
                    override fun hideLoading() {
                    }
                })
        }

        // Emitting after suspendCancellableCoroutine returns keeps emit inside the flow's own
        // coroutine. Calling emit from the callback thread would break the Flow rule that items
        // are emitted only from the collecting context.
        emit(apiSuspendResult)
    } as Flow<Result2<GetOTPResponse>>

    fun verifyEmailOtp(
        context: Context,
        verifyOtpRequest: VerifyEmailOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<VerifyOTPResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.verifyEmailOtp(context, verifyOtpRequest, mockScenarios, isMockData,
                object : NetworkCallback.ResultListener<VerifyOTPResponse> {
                    override fun onSuccess(response: Response<VerifyOTPResponse>) {
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        cont.resume(Result2.Failure(errorBody))

                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    override fun hideLoading() {
                    }
                })
        }

        emit(apiSuspendResult)
    } as Flow<Result2<VerifyOTPResponse>>

    fun verifyMobileOtp(
        context: Context,
        verifyOtpRequest: VerifyMobileOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<VerifyOTPResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.verifyMobileOtp(context, verifyOtpRequest, mockScenarios, isMockData,
                object : NetworkCallback.ResultListener<VerifyOTPResponse> {
                    override fun onSuccess(response: Response<VerifyOTPResponse>) {
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        cont.resume(Result2.Failure(errorBody))

                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    override fun hideLoading() {
                    }
                })
        }

        emit(apiSuspendResult)
    } as Flow<Result2<VerifyOTPResponse>>

    fun getMobileOtp(
        context: Context,
        getMobileOTPRequest: GetMobileOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<GetOTPResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.getMobileOtp(context, getMobileOTPRequest, mockScenarios, isMockData,
                object : NetworkCallback.ResultListener<GetOTPResponse> {
                    override fun onSuccess(response: Response<GetOTPResponse>) {
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        cont.resume(Result2.Failure(errorBody))

                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    override fun hideLoading() {
                    }
                })
        }

        emit(apiSuspendResult)
    } as Flow<Result2<GetOTPResponse>>

    /**
     * This follows the same two-item flow as the OTP calls. Here the mobile OTP token is passed
     * straight through to the service, and no device id or locale is added at this layer.
     */
    fun updateGuardianContact(context: Context, countryCode: String, phoneNumber: String, loginMobileOtpToken: String): Flow<Result2<UpdateGuardianContactResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.updateGuardianContact(context, countryCode, phoneNumber, loginMobileOtpToken,
                object : NetworkCallback.ResultListener<UpdateGuardianContactResponse> {
                    override fun onSuccess(response: Response<UpdateGuardianContactResponse>) {
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        cont.resume(Result2.Failure(errorBody))

                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    override fun hideLoading() {
                    }
                })
        }

        emit(apiSuspendResult)
    } as Flow<Result2<UpdateGuardianContactResponse>>

    /**
     * This builds an email set-up request bound to this device. loginIDIndicator is always null
     * here, unlike updateEmail, where the caller supplies it.
     */
    fun setUpEmail(
        context: Context, memberNumber: String, emailAddress: String, otpToken: String,
        mockScenarios: String,
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable>> {
        // Show loading
        emit(Result2.Loading)

        // The API call returning [MbrMobileOrEmailSetUpResponse]
        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable>> { cont ->

            val deviceId = DeviceIdProvider.getDeviceId(context)
            // The device id is read inside the suspend block. It is therefore fetched again on
            // every collection, not once when the flow is created.
            val mbrEmailSetUpRequest = MbrEmailSetUpRequest(
                deviceId = deviceId,
                profileId = memberNumber,
                loginIDIndicator = null,
                emailAddress = emailAddress,
                registeredLoginEmailOTPToken = otpToken
            )

            val callback = object : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
                override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
                    cont.resume(Result2.Success(response.body()))
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    // Return a result object without exception
                    val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                    val errorCode = error?.code ?: ""
                    val errorMsg = error?.message ?: ""

                    val errorBody = LrpError(errorCode, errorMsg)
                    cont.resume(Result2.Failure(errorBody))

                    TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                }

                override fun hideLoading() {
                }
            }

            // The request is sent only after the callback object is fully built. "v1" is a fixed
            // argument on every set-up and update call in this object.
            otpService.setUpMemberEmail(context, mbrEmailSetUpRequest, "v1", mockScenarios, callback)
        }

        emit(apiSuspendResult)
    } as Flow<Result2<MbrMobileOrEmailSetUpResponse>>

    /**
     * This mirrors setUpEmail for mobile numbers, and also adds the app locale and a request id to
     * the request.
     */
    fun setUpMobile(
        context: Context, memberNumber: String, countryCode: String, phoneNumber: String,
        loginMobileOtpToken: String, mockScenarios: String,
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable>> {
        // Show loading
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable>> { cont ->

            val locale = AppLocaleUtils.getAppLocale(context)
            // getRequestId() is called on every collection, so each retry of the same flow sends a
            // new request id. It is not reused between attempts.
            val mbrMobileSetUpRequest = MbrMobileSetUpRequest(
                deviceId = DeviceIdProvider.getDeviceId(context),
                profileId = memberNumber,
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                requestId = RequestIdProvider.getRequestId(),
                locale = locale,
                registeredLoginMobileOTPToken = loginMobileOtpToken
            )

            val callback = object : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
                override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
                    cont.resume(Result2.Success(response.body()))
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                    val errorCode = error?.code ?: ""
                    val errorMsg = error?.message ?: ""

                    val errorBody = LrpError(errorCode, errorMsg)
                    cont.resume(Result2.Failure(errorBody))

                    TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                }

                override fun hideLoading() {
                }
            }

            otpService.setUpMemberMobile(context, mbrMobileSetUpRequest, "v1", mockScenarios, callback)
        }

        emit(apiSuspendResult)
    } as Flow<Result2<MbrMobileOrEmailSetUpResponse>>

    /**
     * The update differs from set-up by sending oldEmailAddress alongside the new address. The
     * caller may pass null for loginIDIndicator, and that null is forwarded as-is.
     */
    fun updateEmail(
        context: Context, title: String,
        familyName: String,
        memberNumber: String,
        oldEmailAddress: String,
        newEmailAddress: String,
        newLoginEmailOTPToken: String,
        loginIDIndicator: String?,
        mockScenarios: String
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable>> { cont ->
            val mbrEmailSetUpRequest = MbrEmailSetUpRequest(
                deviceId = DeviceIdProvider.getDeviceId(context),
                profileId = memberNumber,
                oldEmailAddress = oldEmailAddress,
                loginIDIndicator = loginIDIndicator,
                emailAddress = newEmailAddress,
                registeredLoginEmailOTPToken = newLoginEmailOTPToken
            )

            otpService.updateMemberEmail(context, mbrEmailSetUpRequest, "v1", mockScenarios,
                object : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
                    override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        cont.resume(Result2.Failure(errorBody))

                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    override fun hideLoading() {
                    }
                })
        }

        emit(apiSuspendResult)
    } as Flow<Result2<MbrMobileOrEmailSetUpResponse>>

    /**
     * The update sends both the old and the new country code and number, plus smsActionCode. As in
     * setUpMobile, the locale and request id are read fresh on each collection.
     */
    fun updateMobile(
        context: Context, memberNumber: String,
        oldCountryCode: String,
        oldPhoneNumber: String,
        countryCode: String,
        phoneNumber: String,
        smsActionCode: String,
        loginMobileOtpToken: String,
        mockScenarios: String
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable>> { cont ->
            val locale = AppLocaleUtils.getAppLocale(context)
            val mbrMobileSetUpRequest = MbrMobileSetUpRequest(
                deviceId = DeviceIdProvider.getDeviceId(context),
                profileId = memberNumber,
                oldCountryCode = oldCountryCode,
                oldPhoneNumber = oldPhoneNumber,
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                smsActionCode = smsActionCode,
                requestId = RequestIdProvider.getRequestId(),
                locale = locale,
                registeredLoginMobileOTPToken = loginMobileOtpToken
            )

            otpService.updateMemberMobile(context, mbrMobileSetUpRequest, "v1", mockScenarios,
                object : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
                    override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        cont.resume(Result2.Failure(errorBody))

                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    override fun hideLoading() {
                    }
                })
        }

        emit(apiSuspendResult)
    } as Flow<Result2<MbrMobileOrEmailSetUpResponse>>
}
