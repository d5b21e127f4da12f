/*
 * Sends OTP requests and member email or mobile set-up calls, each one delivering its outcome to a
 * ResultListener. Every method builds a fresh OtpApi service with the configured base URL and a
 * TokenRefreshInterceptor. It makes one call on that service with the xMockScenarios value, API
 * version, body and app locale, and enqueues it with a NetworkCallback so the result arrives
 * asynchronously. Member calls also pass the current session token, and the non-member email calls
 * pass the device ID. Several methods accept isLocalMock, which skips the network and answers at
 * once from a bundled JSON file.
 */
package api.account

import android.content.Context
import app.api3.NetworkCallback
import app.api3.NetworkCallback.ResultListener
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMemberOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetOTPWithNativeLoginRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrEmailSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.MbrMobileSetUpRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetMemberOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPWithNativeLoginResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.MbrMobileOrEmailSetUpResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyEmailOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.response.VerifyOTPResponse
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.Gson
import api.config2.DeviceIdProvider
import app.network3.ServiceFactory
import retrofit2.Response
import app.api4.OtpApi

/**
 * Holds no state; the only per-call inputs beyond the arguments are what SessionHandler and
 * DeviceIdProvider return at call time.
 */
object OtpRequests {

    /**
     * Calls addMemberEmail for a member; the token is read from SessionHandler at call time, and
     * if no session token exists an empty string is sent instead, so the request still goes out.
     */
    @JvmStatic
    fun setUpMemberEmail(
        context: Context,
        requestBody: MbrEmailSetUpRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<MbrMobileOrEmailSetUpResponse>
    ) {
        // A new service and interceptor are built for this single request; the apply block runs
        // the call with the built service as receiver.
        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                addMemberEmail(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context),
                    SessionHandler.getCurrentToken()?.value ?: ""
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Same flow as setUpMemberEmail, but with a mobile body and addMemberMobile; the listener type
     * is shared, since both return MbrMobileOrEmailSetUpResponse.
     */
    @JvmStatic
    fun setUpMemberMobile(
        context: Context,
        requestBody: MbrMobileSetUpRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<MbrMobileOrEmailSetUpResponse>
    ) {
        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                addMemberMobile(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context),
                    SessionHandler.getCurrentToken()?.value ?: ""
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    @JvmStatic
    fun getMemberOtp(
        context: Context,
        requestBody: GetMemberOTPRequest,
        apiVersion: String,
        xMockScenarios: String = "",
        listener: ResultListener<GetMemberOTPResponse>,
        isLocalMock: Boolean = false
    ) {
        // With isLocalMock true the listener's onSuccess runs synchronously on the calling thread
        // before this method returns, instead of later via NetworkCallback, and no token or locale
        // is read.
        if (isLocalMock) {
            // getResource returns null when the file is not on the classpath; readText on that
            // null throws, so the listener is not called at all in that case.
            val resource = context.classLoader.getResource("mock/get_member_otp_success.json")
            val json = resource.readText()
            // Response.success wraps the parsed body in a 200 response with no network call, so
            // listeners see the same shape as a real success.
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, GetMemberOTPResponse::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Resolves to the OtpApi method on the apply receiver, not to this object's
                // getMemberOtp, so there is no recursion; arguments go as scenario value, version,
                // body, locale, token.
                getMemberOtp(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context),
                    SessionHandler.getCurrentToken()?.value ?: ""
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Non-member email OTP: isLocalMock has no default here, and the mock shares
     * get_otp_success.json with getMobileOtp, both parsed as GetOTPResponse.
     */
    @JvmStatic
    fun getEmailOtp(
        context: Context,
        requestBody: GetEmailOTPRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<GetOTPResponse>,
        isLocalMock: Boolean
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource("mock/get_otp_success.json")
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, GetOTPResponse::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Unlike the member calls, no session token is sent; the device ID goes second,
                // between the scenario value and the API version.
                getNonMemberEmailOtp(
                    xMockScenarios,
                    DeviceIdProvider.getDeviceId(context),
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context)
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Non-member mobile OTP with the same mock branch as getEmailOtp.
     */
    @JvmStatic
    fun getMobileOtp(
        context: Context,
        requestBody: GetMobileOTPRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<GetOTPResponse>,
        isLocalMock: Boolean
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource("mock/get_otp_success.json")
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, GetOTPResponse::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Neither device ID nor token is passed here, only the four shared values.
                getNonMemberMobileOtp(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context)
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Has no local mock branch, so it always enqueues a network call; no token or device ID is
     * sent.
     */
    @JvmStatic
    fun getOtpWithNativeLogin(
        context: Context,
        requestBody: GetOTPWithNativeLoginRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<GetOTPWithNativeLoginResponse>
    ) {
        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Resolves to the OtpApi member of the same name on the built service.
                getOtpWithNativeLogin(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context)
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Takes the same request type and listener as setUpMemberEmail but calls updateMemberEmail
     * instead of addMemberEmail, with the token falling back to an empty string.
     */
    @JvmStatic
    fun setUpEmail(
        context: Context,
        requestBody: MbrEmailSetUpRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<MbrMobileOrEmailSetUpResponse>
    ) {
        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                updateMemberEmail(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context),
                    SessionHandler.getCurrentToken()?.value ?: ""
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Mobile counterpart of setUpEmail, calling updateMemberMobile.
     */
    @JvmStatic
    fun setUpMobile(
        context: Context,
        requestBody: MbrMobileSetUpRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<MbrMobileOrEmailSetUpResponse>
    ) {
        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                updateMemberMobile(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context),
                    SessionHandler.getCurrentToken()?.value ?: ""
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Verifies a non-member email OTP; the local mock reads verify_otp_success.json, the same file
     * verifyMobileOtp uses.
     */
    @JvmStatic
    fun verifyEmailOtp(
        context: Context,
        requestBody: VerifyEmailOTPRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<VerifyOTPResponse>,
        isLocalMock: Boolean
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource("mock/verify_otp_success.json")
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, VerifyOTPResponse::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Passes the device ID in the same position as getNonMemberEmailOtp does in
                // getEmailOtp.
                verifyNonMemberEmailOtp(
                    xMockScenarios,
                    DeviceIdProvider.getDeviceId(context),
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context)
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }

    /**
     * Mobile counterpart of verifyEmailOtp; the network call omits the device ID.
     */
    @JvmStatic
    fun verifyMobileOtp(
        context: Context,
        requestBody: VerifyMobileOTPRequest,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<VerifyOTPResponse>,
        isLocalMock: Boolean
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource("mock/verify_otp_success.json")
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, VerifyOTPResponse::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), OtpApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                verifyNonMemberMobileOtp(
                    xMockScenarios,
                    apiVersion,
                    requestBody,
                    AppLocaleUtils.getLocale(context)
                ).enqueue(
                    NetworkCallback(context, listener)
                )
            }
    }
}
