/*
 * Turns the callback-based OTP, email, mobile and guardian-contact calls into cold Kotlin flows of
 * Result2 values. Most functions emit a loading marker first. They then suspend in
 * suspendCancellableCoroutine until a NetworkCallback listener reports back, and emit one Success
 * carrying the Retrofit body or one Failure carrying an LrpError built from the first service
 * error, whose code and message default to empty strings. Nothing runs until a flow is collected,
 * and each new collection sends a new request. The nested classes do the same work through a
 * collect(FlowCollector) method that a flow builder forwards to, and the log helpers at the end
 * write debug lines before some requests.
 */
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
import api.config2.DeviceIdProvider
import app.form.RequestIdProvider
import java.io.Serializable
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.pages.TealiumUtils
import retrofit2.Response
import app.api2.ApiUrls
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.LrpDataServiceImpl
import com.jallenex.cxmobile.cxServiceProfile.apiService.UpdateGuardianContactApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactRequest
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import exception.ServiceFailedException
import com.orhanobut.logger.Logger

/**
 * Singleton whose fields only refer to other objects; every call builds its request from its own
 * arguments and the Context passed in, so calls share no per-request state.
 */
object OtpRepository {

    /**
     * The same OtpRequests object that the *Flow functions and nested classes name directly, so
     * both routes reach the same service calls.
     */
    private val otpService = OtpRequests
    private val lrpUrlHelper = DeviceIdProvider

    /**
     * Requests an email OTP with API version "v1" and the caller's mock settings. The builder is
     * typed Result2<*> so the Loading marker and the Success/Failure value fit one flow. The cast
     * to the declared type is unchecked because generics are erased, so a collector receives
     * whatever Result2 was emitted.
     */
    fun getEmailOtp(
        context: Context,
        emailOtpRequest: GetEmailOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<GetOTPResponse>> = flow<Result2<*>> {
        // Emitted before the request starts, so a collector sees progress even when the call fails
        // at once.
        emit(Result2.Loading)

        // Suspends the collecting coroutine until the listener resumes it. The listener must call
        // onSuccess or onError exactly once: a second resume on the same continuation throws
        // IllegalStateException, and no call at all leaves the flow suspended until its coroutine
        // is cancelled.
        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.getEmailOtp(context, emailOtpRequest, "v1", mockScenarios,
                object : NetworkCallback.ResultListener<GetOTPResponse> {
                    override fun onSuccess(response: Response<GetOTPResponse>) {
                        // Retrofit's Response.body() is null for an unsuccessful response, so
                        // Success may carry null.
                        cont.resume(Result2.Success(response.body()))
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        // Only the first error is used. A missing error model, a null list or an
                        // empty list all give code "" and message "". Example: errors [(E1,
                        // "bad"), (E2, "x")] give LrpError("E1", "bad").
                        val error = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        val errorCode = error?.code ?: ""
                        val errorMsg = error?.message ?: ""

                        val errorBody = LrpError(errorCode, errorMsg)
                        // The flow is resumed first; only then is the full error list, not just
                        // the first entry, passed to Tealium error tracking.
                        cont.resume(Result2.Failure(errorBody))

                        TealiumUtils.getInstanceDelegate().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }

                    // Left empty; the loading state comes from the emitted Loading and result
                    // values, not from this callback.
                    override fun hideLoading() {
                    }
                }, isMockData)
        }

        // Second and last emission; the flow completes after it.
        emit(apiSuspendResult)
    } as Flow<Result2<GetOTPResponse>>

    /**
     * Submits an email OTP for verification and yields VerifyOTPResponse. Its steps, error mapping
     * and unchecked cast match getEmailOtp, and isMockData is passed through as the last argument.
     */
    fun verifyEmailOtp(
        context: Context,
        verifyOtpRequest: VerifyEmailOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<VerifyOTPResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        // Resumed by exactly one of the listener's two result methods, as in getEmailOtp.
        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.verifyEmailOtp(context, verifyOtpRequest, "v1", mockScenarios,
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
                }, isMockData)
        }

        emit(apiSuspendResult)
    } as Flow<Result2<VerifyOTPResponse>>

    /**
     * Verifies a mobile OTP through otpService.verifyMobileOtp; it has the same two emissions,
     * first-error mapping and unchecked cast as verifyEmailOtp.
     */
    fun verifyMobileOtp(
        context: Context,
        verifyOtpRequest: VerifyMobileOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<VerifyOTPResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.verifyMobileOtp(context, verifyOtpRequest, "v1", mockScenarios,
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
                }, isMockData)
        }

        emit(apiSuspendResult)
    } as Flow<Result2<VerifyOTPResponse>>

    /**
     * Requests a mobile OTP through otpService.getMobileOtp; the result type, two emissions and
     * error mapping match getEmailOtp.
     */
    fun getMobileOtp(
        context: Context,
        getMobileOTPRequest: GetMobileOTPRequest,
        mockScenarios: String, isMockData: Boolean
    ): Flow<Result2<GetOTPResponse>> = flow<Result2<*>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<*>> { cont ->
            otpService.getMobileOtp(context, getMobileOTPRequest, "v1", mockScenarios,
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
                }, isMockData)
        }

        emit(apiSuspendResult)
    } as Flow<Result2<GetOTPResponse>>

    /**
     * Forwards this builder's FlowCollector to UpdateGuardianContactFlow.collect, so its Loading2
     * and result pass straight through. The Result2<Any> builder type admits all of them, and the
     * cast to the declared type is unchecked.
     */
    fun updateGuardianContact(context: Context, countryCode: String, phoneNumber: String, loginMobileOtpToken: String): Flow<Result2<UpdateGuardianContactResponse>> = flow<Result2<Any>> {
        // The request is built and sent by UpdateGuardianContactFlow (guardian from the cached
        // account detail, the profile service's guardian-contact call).
        UpdateGuardianContactFlow(context, countryCode, phoneNumber, loginMobileOtpToken).collect(this)
    } as Flow<Result2<UpdateGuardianContactResponse>>

    /**
     * Registers an email address for a member through otpService.setUpMemberEmail. The request is
     * built inside the suspending block, so the device id is read on each collection.
     * loginIDIndicator is always null here, while updateEmail passes the caller's value.
     */
    fun setUpEmail(
        context: Context, memberNumber: String, emailAddress: String, otpToken: String,
        mockScenarios: String,
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable?>> {
        // Show loading
        emit(Result2.Loading)

        // The API call returning [MbrMobileOrEmailSetUpResponse]
        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable?>> { cont ->

            val deviceId = DeviceIdProvider.getDeviceId(context)
            // The correlation id is the device id, and there is no old address, which separates a
            // first setup from updateEmail.
            val mbrEmailSetUpRequest = MbrEmailSetUpRequest(
                correlationId = deviceId,
                memberNumber = memberNumber,
                loginIDIndicator = null,
                emailAddress = emailAddress,
                loginEmailOtpToken = otpToken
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

            // The request is sent only after the callback object exists; the coroutine stays
            // suspended until one of its result methods runs.
            otpService.setUpMemberEmail(context, mbrEmailSetUpRequest, "v1", mockScenarios, callback)
        }

        emit(apiSuspendResult)
    } as Flow<Result2<MbrMobileOrEmailSetUpResponse>>

    /**
     * Registers a mobile number through otpService.setUpMemberMobile. The request carries the app
     * locale and RequestIdProvider.appCode, but no old number or smsActionCode, unlike
     * updateMobile.
     */
    fun setUpMobile(
        context: Context, memberNumber: String, countryCode: String, phoneNumber: String,
        loginMobileOtpToken: String, mockScenarios: String,
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable?>> {
        // Show loading
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable?>> { cont ->

            val locale = AppLocaleUtils.getLocale(context)
            // Built on each collection, so a locale change between collections changes the
            // request.
            val mbrMobileSetUpRequest = MbrMobileSetUpRequest(
                correlationId = DeviceIdProvider.getDeviceId(context),
                memberNumber = memberNumber,
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                smsAppCode = RequestIdProvider.appCode,
                locale = locale,
                loginMobileOtpToken = loginMobileOtpToken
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

            // This call gets no isMockData argument, while the get and verify calls do.
            otpService.setUpMemberMobile(context, mbrMobileSetUpRequest, "v1", mockScenarios, callback)
        }

        emit(apiSuspendResult)
    } as Flow<Result2<MbrMobileOrEmailSetUpResponse>>

    /**
     * Replaces a member's email through otpService.setUpEmail. The request sends the old and new
     * address, the caller's loginIDIndicator and the OTP token for the new address. The emissions
     * and error mapping match setUpEmail.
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
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable?>> {
        emit(Result2.Loading)

        // The device id is read here, inside the suspending block, at collection time.
        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable?>> { cont ->
            val mbrEmailSetUpRequest = MbrEmailSetUpRequest(
                correlationId = DeviceIdProvider.getDeviceId(context),
                memberNumber = memberNumber,
                oldEmailAddress = oldEmailAddress,
                loginIDIndicator = loginIDIndicator,
                emailAddress = newEmailAddress,
                loginEmailOtpToken = newLoginEmailOTPToken
            )

            // This goes to setUpEmail, while setUpEmail above goes to setUpMemberEmail, so the two
            // functions reach different service calls.
            otpService.setUpEmail(context, mbrEmailSetUpRequest, "v1", mockScenarios,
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
     * Replaces a member's mobile number through otpService.setUpMobile. The request sends the old
     * and new country code and number, the caller's smsActionCode, the app code and the locale.
     * The error mapping is the same as the other calls.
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
    ): Flow<Result2<MbrMobileOrEmailSetUpResponse>> = flow<Result2<out Serializable?>> {
        emit(Result2.Loading)

        val apiSuspendResult = suspendCancellableCoroutine<Result2<out Serializable?>> { cont ->
            val locale = AppLocaleUtils.getLocale(context)
            // Named arguments here, so field order does not matter; mobileSetupOtpFlow builds the
            // same request type positionally.
            val mbrMobileSetUpRequest = MbrMobileSetUpRequest(
                correlationId = DeviceIdProvider.getDeviceId(context),
                memberNumber = memberNumber,
                oldCountryCode = oldCountryCode,
                oldPhoneNumber = oldPhoneNumber,
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                smsActionCode = smsActionCode,
                smsAppCode = RequestIdProvider.appCode,
                locale = locale,
                loginMobileOtpToken = loginMobileOtpToken
            )

            // No isMockData argument is passed, matching updateEmail.
            otpService.setUpMobile(context, mbrMobileSetUpRequest, "v1", mockScenarios,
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
     * Sends the same kind of request as updateMobile but emits Loading2 instead of Loading and
     * writes two debug lines first. A null loginMobileOtpToken is sent as "". Its element type is
     * Result2<Serializable?>, so no cast is needed.
     */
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
    ): Flow<Result2<Serializable?>> = flow {
        // Collectors of this flow must handle Loading2; the Result2.Loading marker used by
        // updateMobile is never emitted here.
        emit(Result2.Loading2)
        val locale = AppLocaleUtils.getLocale(context)
        // Built positionally, so the arguments must follow MbrMobileSetUpRequest's constructor
        // order. Swapping two String arguments still compiles but fills the wrong fields.
        val request = MbrMobileSetUpRequest(
            DeviceIdProvider.getDeviceId(context),
            memberNumber,
            oldCountryCode,
            oldPhoneNumber,
            countryCode,
            phoneNumber,
            smsActionCode,
            RequestIdProvider.appCode,
            locale,
            loginMobileOtpToken ?: ""
        )
        // Both log lines are written when collection starts, before the request is sent and
        // whatever its outcome.
        logOtpRequest()
        logOtpSession()
        // The continuation's result type is inferred from the Success and Failure values it is
        // resumed with.
        suspendCancellableCoroutine { continuation ->
            OtpRequests.setUpMobile(context, request, "v1", mockScenarios, object :
                NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
                override fun onSuccess(model: Response<MbrMobileOrEmailSetUpResponse>) {
                    continuation.resume(Result2.Success(model.body()))
                }

                override fun onError(errorModel: ApiServiceFailure) {
                    val error = errorModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                    continuation.resume(
                        Result2.Failure(
                            LrpError(error?.code ?: "", error?.message ?: "")
                        )
                    )
                    val tealium = TealiumUtils.getInstanceDelegate()
                    tealium.trackErrors(errorModel.coreRetrofitErrorModel?.errors)
                }

                override fun hideLoading() {
                    // nothing
                }
            })
        }.let {
            // let hands the resumed result straight to emit as the flow's last value.
            emit(it)
        }
    }

    /**
     * Verifies an email OTP through OtpRequests.verifyEmailOtp, like verifyEmailOtp, but emits
     * Loading2, logs first, and is typed Result2<Serializable?> without a cast.
     */
    fun verifyEmailOtpFlow(
        context: Context,
        verifyOtpRequest: VerifyEmailOTPRequest,
        mockScenarios: String,
        isMockData: Boolean,
    ): Flow<Result2<Serializable?>> = flow {
        // Loading2 marker first, as in the other *Flow functions.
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
                        val error = errorModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        continuation.resume(
                            Result2.Failure(
                                LrpError(error?.code ?: "", error?.message ?: "")
                            )
                        )
                        val tealium = TealiumUtils.getInstanceDelegate()
                        tealium.trackErrors(errorModel.coreRetrofitErrorModel?.errors)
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
     * Verifies a mobile OTP through OtpRequests.verifyMobileOtp with the same Loading2 marker, log
     * lines and result mapping as verifyEmailOtpFlow.
     */
    fun verifyMobileOtpFlow(
        context: Context,
        verifyOtpRequest: VerifyMobileOTPRequest,
        mockScenarios: String,
        isMockData: Boolean,
    ): Flow<Result2<Serializable?>> = flow {
        emit(Result2.Loading2)
        logOtpRequest()
        logOtpSession()
        // Suspends until onSuccess or onError resumes it once.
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
                        val error = errorModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        continuation.resume(
                            Result2.Failure(
                                LrpError(error?.code ?: "", error?.message ?: "")
                            )
                        )
                        val tealium = TealiumUtils.getInstanceDelegate()
                        tealium.trackErrors(errorModel.coreRetrofitErrorModel?.errors)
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
     * Not a Flow itself. It holds the inputs of an email update and exposes collect(collector), so
     * a flow builder can forward its own collector to it, as updateGuardianContact does with
     * UpdateGuardianContactFlow. Null inputs are sent as "", except loginIDIndicator, which stays
     * null.
     */
    class EmailSetUpFlow2(
        private val context: Context,
        private val memberNumber: String?,
        private val oldEmailAddress: String?,
        private val loginIDIndicator: String?,
        private val newEmailAddress: String?,
        private val newLoginEmailOTPToken: String?,
        private val mockScenarios: String?
    ) {

        /**
         * Emits Loading2, sends one request through OtpRequests.setUpEmail, then emits its single
         * result; each call sends a new request.
         */
        suspend fun collect(collector: FlowCollector<Result2<Serializable?>>) {
            collector.emit(Result2.Loading2)

            // The type argument fixes the continuation that EmailSetUpCallback resumes.
            val result = suspendCancellableCoroutine<Result2<Serializable?>> { continuation ->
                prepareRequest()
                finishRequest()
                // Positional arguments must follow MbrEmailSetUpRequest's constructor order:
                // correlation id, member number, old address, indicator, new address, token.
                val params = MbrEmailSetUpRequest(
                    DeviceIdProvider.getDeviceId(context),
                    memberNumber ?: "",
                    oldEmailAddress ?: "",
                    loginIDIndicator,
                    newEmailAddress ?: "",
                    newLoginEmailOTPToken ?: "",
                )
                // A null mockScenarios is sent as "".
                OtpRequests.setUpEmail(
                    context, params, "v1", mockScenarios ?: "", EmailSetUpCallback(continuation)
                )
            }

            collector.emit(result)
        }

        /**
         * Bridges the service listener to one continuation, so it is good for exactly one request.
         * A second result call would resume the continuation twice and throw.
         */
        class EmailSetUpCallback(
            private val continuation: CancellableContinuation<Result2<Serializable?>>
        ) : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
            /**
             * Left empty; loading is signalled by the Loading2 emission.
             */
            override fun hideLoading() {
            }

            /**
             * The first error's code and message become the LrpError, with "" for anything
             * missing. The continuation is resumed before the errors are tracked.
             */
            override fun onError(serviceFailedModel: ApiServiceFailure) {
                val errors = serviceFailedModel.coreRetrofitErrorModel?.errors
                val code = errors?.getOrNull(0)?.code ?: ""
                val message = errors?.getOrNull(0)?.message ?: ""
                val failedModel = LrpError(code, message)
                val failure = Result2.Failure(failedModel)
                continuation.resume(failure)

                TealiumUtils.instanceDelegate.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
            }

            /**
             * The body may be null, as Retrofit returns for unsuccessful responses.
             */
            override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
                val successResult = Result2.Success(response.body())
                continuation.resume(successResult)
            }

        }
    }


    /**
     * Updates the guardian's contact number. It reads the guardian from the cached account detail,
     * adds the new country code, number and OTP token, and sends the request with the session
     * token, the profile service API version and the push API URL. Unlike the other calls, the
     * service's result comes back as a return value, and failures come back as exceptions.
     */
    class UpdateGuardianContactFlow(
        private val context: Context,
        private val countryCode: String?,
        private val phoneNumber: String?,
        private val loginMobileOtpToken: String?
    ) {

        /**
         * Emits Loading2, then exactly one Success or Failure. Exceptions other than cancellation
         * are turned into Failure values and are not rethrown.
         */
        suspend fun collect(collector: FlowCollector<Result2<Any>>) {
            collector.emit(Result2.Loading2)

            try {
                // With no cache or a missing profile path, guardian is null; the request is still
                // sent, with surname "" and null guardian fields.
                val cachedAccountDetailModel =
                    LrpMemberAccountDetailProvider.getCachedResponse(context)
                val guardian =
                    cachedAccountDetailModel?.profile?.customerRecord?.customerGuardian
                // Only a membership number of exactly 10 characters is passed on
                val memberNumber =
                    if (guardian?.memberNumber?.length == 10) guardian.memberNumber else null
                // Arguments in order: surname, first name, email, member number, new country code,
                // new number, OTP token, the guardian's current mobile country code and number,
                // app code. Example: member number "1234567890" is kept, while a 9- or
                // 11-character one is sent as null.
                val request = UpdateGuardianContactRequest(
                    guardian?.surname ?: "",
                    guardian?.firstName,
                    guardian?.emailAddress,
                    memberNumber,
                    countryCode,
                    phoneNumber,
                    loginMobileOtpToken,
                    guardian?.mobileCountryCode,
                    guardian?.mobileNumber,
                    RequestIdProvider.appCode
                )
                // With no current session token, "" is sent.
                val token = SessionHandler.getCurrentToken()?.value
                val lrpProfileServiceApiVersion =
                    LrpDataServiceImpl.getLrpProfileServiceApiVersion()
                val pushServiceUrl = ApiUrls.getPushApiUrl(context)
                // The result is returned directly rather than through a listener, so a service
                // failure reaches the catch blocks below as ServiceFailedException.
                val resultRsp = UpdateGuardianContactApi.updateGuardianContact(
                    context,
                    request,
                    token ?: "",
                    lrpProfileServiceApiVersion,
                    pushServiceUrl
                )
                collector.emit(Result2.Success(resultRsp))
            } catch (exception: ServiceFailedException) {
                // The first error is mapped as in the listener-based calls, but here tracking
                // happens before the Failure is emitted.
                val errors =
                    exception.serviceFailure.coreRetrofitErrorModel?.errors
                val code = errors?.getOrNull(0)?.code ?: ""
                val message = errors?.getOrNull(0)?.message ?: ""
                TealiumUtils.instanceDelegate.trackErrors(errors)
                collector.emit(Result2.Failure(LrpError(code, message)))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine can stop. This catch must come before
                // the generic one, because CancellationException is an Exception and would
                // otherwise become a Failure.
                throw e
            } catch (e: java.lang.Exception) {
                // Any other exception becomes a Failure with empty code and message and is not
                // passed to tracking.
                collector.emit(Result2.Failure(LrpError("", "")))
            }
        }
    }


    /**
     * Listener for mobile setup responses that resumes the given continuation once, with Success
     * holding the possibly null body or Failure holding the first error. It tracks the full error
     * list after resuming.
     */
    class MobileSetUpCallback(
        private val continuation: CancellableContinuation<Result2<Serializable?>>
    ) : NetworkCallback.ResultListener<MbrMobileOrEmailSetUpResponse> {
        override fun hideLoading() {
        }

        /**
         * Missing, null or empty error lists give LrpError("", "").
         */
        override fun onError(serviceFailedModel: ApiServiceFailure) {
            val errors = serviceFailedModel.coreRetrofitErrorModel?.errors
            val code = errors?.getOrNull(0)?.code ?: ""
            val message = errors?.getOrNull(0)?.message ?: ""
            val failedModel = LrpError(code, message)
            val failure = Result2.Failure(failedModel)
            continuation.resume(failure)

            TealiumUtils.instanceDelegate.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
        }

        override fun onSuccess(response: Response<MbrMobileOrEmailSetUpResponse>) {
            val successResult = Result2.Success(response.body())
            continuation.resume(successResult)
        }
    }


    // Request hooks of the OTP calls: each logs its step of the request under the repository tag.
    private const val TAG = "OtpRepository"

    fun prepareRequest() {
        // Logger.t sets a tag for this single log call only, so each line carries TAG.
        Logger.t(TAG).d("prepare OTP request")
    }

    fun beforeRequest() {
        Logger.t(TAG).d("send OTP request")
    }

    /**
     * EmailSetUpFlow2 calls this right after prepareRequest, before its request object is built.
     */
    fun finishRequest() {
        Logger.t(TAG).d("OTP request built")
    }

    /**
     * Called first of the pair at the start of mobileSetupOtpFlow, verifyEmailOtpFlow and
     * verifyMobileOtpFlow.
     */
    private fun logOtpRequest() {
        Logger.t(TAG).d("OTP request")
    }

    /**
     * Written right after logOtpRequest in those same three flows, before suspending on the
     * request.
     */
    private fun logOtpSession() {
        Logger.t(TAG).d("OTP session")
    }
}
