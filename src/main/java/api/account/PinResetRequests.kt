/*
 * Sends the PIN reset calls and the membership lookup, reporting each result to a ResultListener.
 * Each method either answers synchronously from a bundled JSON file when isLocalMock is true, or
 * builds a fresh PinResetApi service with a TokenRefreshInterceptor and enqueues one call with a
 * NetworkCallback. Every network call passes the xMockScenarios value, API version, request body
 * and app locale; none of them sends a session token or device ID.
 */
package api.account

import android.content.Context
import app.api3.NetworkCallback
import app.api3.NetworkCallback.ResultListener
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.EnquirePinResetInfoResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.RequestPinResetResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.ResetPinLrpResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.RetrieveMembershipResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.VerifyResetPinLrpResponseBody
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.Gson
import api.config2.DeviceIdProvider
import app.network3.ServiceFactory
import unnamed.EnquirePinResetInfoRequestBody
import unnamed.PinResetRequestBody
import unnamed.ResetPinLrpRequestBody
import unnamed.RetrieveMembershipRequestBody
import unnamed.VerifyResetPinLrpRequestBody
import retrofit2.Response
import app.api4.PinResetApi

/**
 * Stateless apart from the mockSuccessJson constant.
 */
object PinResetRequests {
    /**
     * Path of the classpath mock used by getPinResetInfo, requestPinReset, resetPinLrp and
     * verifyResetPin; Gson parses that one file into four different response types, so fields a
     * type has but the file lacks are left unset.
     */
    const val mockSuccessJson = "mock/enquire_pin_rest_info_success.json"

    @JvmStatic
    fun getPinResetInfo(
        context: Context,
        requestBody: EnquirePinResetInfoRequestBody,
        apiVersion: String,
        xMockScenarios: String = "",
        listener: ResultListener<EnquirePinResetInfoResponseBody>,
        isLocalMock: Boolean = false
    ) {
        // The mock path calls onSuccess before returning and never touches the network; a missing
        // resource makes getResource return null and readText throw.
        if (isLocalMock) {
            val resource = context.classLoader.getResource(mockSuccessJson)
            val json = resource.readText()
            // Response.success wraps the parsed body in a 200 response so listener code can read
            // it like a network response.
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, EnquirePinResetInfoResponseBody::class.java)
                )
            )
            return
        }

        // A new service and interceptor are built per request; nothing is reused across calls.
        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), PinResetApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                enquirePinResetInfo(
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
     * Its local mock parses the enquiry file as RequestPinResetResponseBody, not a file of its
     * own.
     */
    @JvmStatic
    fun requestPinReset(
        context: Context,
        requestBody: PinResetRequestBody,
        apiVersion: String,
        xMockScenarios: String = "",
        listener: ResultListener<RequestPinResetResponseBody>,
        isLocalMock: Boolean = false
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource(mockSuccessJson)
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, RequestPinResetResponseBody::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), PinResetApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Inside apply this resolves to PinResetApi's requestPinReset on the built
                // service, not a recursive call to this method.
                requestPinReset(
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
     * Same defaults and mock file as requestPinReset; the network call is PinResetApi's
     * resetPinLrp.
     */
    @JvmStatic
    fun resetPinLrp(
        context: Context,
        requestBody: ResetPinLrpRequestBody,
        apiVersion: String,
        xMockScenarios: String = "",
        listener: ResultListener<ResetPinLrpResponseBody>,
        isLocalMock: Boolean = false
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource(mockSuccessJson)
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, ResetPinLrpResponseBody::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), PinResetApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                resetPinLrp(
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
     * The only method here with no parameter defaults and its own mock file,
     * retrieve_membership_success.json.
     */
    @JvmStatic
    fun retrieveMembership(
        context: Context,
        requestBody: RetrieveMembershipRequestBody,
        apiVersion: String,
        xMockScenarios: String,
        listener: ResultListener<RetrieveMembershipResponseBody>,
        isLocalMock: Boolean
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource("mock/retrieve_membership_success.json")
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, RetrieveMembershipResponseBody::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), PinResetApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Same argument order as the other calls: scenario value, version, body, locale.
                retrieveMembership(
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
     * The Kotlin name differs from the API call it makes, verifyResetPinLrp; its mock also reuses
     * the enquiry file.
     */
    @JvmStatic
    fun verifyResetPin(
        context: Context,
        requestBody: VerifyResetPinLrpRequestBody,
        apiVersion: String,
        xMockScenarios: String = "",
        listener: ResultListener<VerifyResetPinLrpResponseBody>,
        isLocalMock: Boolean = false
    ) {
        if (isLocalMock) {
            val resource = context.classLoader.getResource(mockSuccessJson)
            val json = resource.readText()
            listener.onSuccess(
                Response.success(
                    Gson().fromJson(json, VerifyResetPinLrpResponseBody::class.java)
                )
            )
            return
        }

        ServiceFactory.createService(context, DeviceIdProvider.getBaseUrl(context), PinResetApi::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build().apply {
                // Enqueued rather than executed, so this method returns before any result arrives.
                verifyResetPinLrp(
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
