/*
 * Fetches account details and sends mailing-address and local-language updates, delivering each
 * result to a caller's listener. All three methods follow the same path. In local mock mode they
 * parse one shared bundled JSON file into their own response type and report success at once.
 * Otherwise they build an AccountDetailsService with a TokenRefreshInterceptor and attach the
 * locale and current access token. The call is then enqueued through NetworkCallback. The defaults
 * on xMockScenario and isLocalMock let Kotlin callers leave both out.
 */
package api.account

import android.content.Context
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.GetAccountDetailsRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.UpdateLocalLanguageRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.UpdateMailingAddressRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response.GetAccountDetailsResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response.UpdateMailingAddressResponse
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.Gson
import kotlin.io.readBytes
import api.config2.DeviceIdProvider
import app.api4.AccountDetailsService
import retrofit2.Response
import unnamed.UpdateLocalLanguageResponse

/**
 * Account details related APIs
 * */
object AccountDetailsApi {

    /**
     * All three mock branches read this one file, the same one used by the deletion mock. Each
     * parses it into a different response type, so fields the file lacks keep Gson's defaults.
     */
    const val mockAccountJson = "mock/account_deletion_success.json"

    /**
     * To get the account details.
     * */
    @JvmStatic
    fun getAccountDetails(
        context: Context, requestBody: GetAccountDetailsRequest, apiVersion: String,
        xMockScenario: String = "",
        listener: NetworkCallback.ResultListener<GetAccountDetailsResponse>,
        isLocalMock: Boolean = false
    ) {

        // The mock branch calls onSuccess synchronously and returns its result, so nothing after
        // it runs and no request is made.
        if (isLocalMock) {
            val accountJson = context.classLoader.getResource(mockAccountJson).readBytes()
                .toString(Charsets.UTF_8)
            val result = Gson().fromJson(accountJson, GetAccountDetailsResponse::class.java)
            return listener.onSuccess(Response.success(result))
        }

        // A new service instance is built on every call; nothing is cached between requests.
        val service: AccountDetailsService = ServiceFactory.createService(
            context, DeviceIdProvider.getBaseUrl(context),
            AccountDetailsService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context)).build() as AccountDetailsService

        val language = AppLocaleUtils.getLocale(context)
        // An empty token is sent when no session exists, rather than the call being skipped.
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""

        // body is named but stays in its third position, which lets the language and token
        // arguments after it remain positional.
        service.getAccountDetails(xMockScenario, apiVersion, body = requestBody, language, accessToken)
            .enqueue(NetworkCallback(context, listener))
    }

    /**
     * Send the new mailing address data to update the service
     * */
    @JvmStatic
    fun updateMailingAddress(
        context: Context, requestBody: UpdateMailingAddressRequest, apiVersion: String,
        xMockScenario: String = "",
        listener: NetworkCallback.ResultListener<UpdateMailingAddressResponse>,
        isLocalMock: Boolean = false
    ) {

        // Here the mock answer is the same shared file parsed as UpdateMailingAddressResponse, so
        // it is independent of the address in requestBody.
        if (isLocalMock) {
            val accountJson = context.classLoader.getResource(mockAccountJson).readBytes()
                .toString(Charsets.UTF_8)
            val result = Gson().fromJson(accountJson, UpdateMailingAddressResponse::class.java)
            return listener.onSuccess(Response.success(result))
        }

        val service: AccountDetailsService = ServiceFactory.createService(
            context, DeviceIdProvider.getBaseUrl(context),
            AccountDetailsService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context)).build() as AccountDetailsService

        val language = AppLocaleUtils.getLocale(context)
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""

        // The request body is sent as given; no checks are made on the address here.
        service.updateMailingAddress(xMockScenario, apiVersion, body = requestBody, language, accessToken)
            .enqueue(NetworkCallback(context, listener))
    }

    /**
     * To update the user's local language
     * */
    @JvmStatic
    fun updateLocalLanguage(
        context: Context, requestBody: UpdateLocalLanguageRequest, apiVersion: String,
        xMockScenario: String = "",
        listener: NetworkCallback.ResultListener<UpdateLocalLanguageResponse>,
        isLocalMock: Boolean = false
    ) {
        // The mock path ignores requestBody, so the language reported back comes only from the
        // bundled file.
        if (isLocalMock) {
            val accountJson = context.classLoader.getResource(mockAccountJson).readBytes()
                .toString(Charsets.UTF_8)
            val result = Gson().fromJson(accountJson, UpdateLocalLanguageResponse::class.java)
            return listener.onSuccess(Response.success(result))
        }

        val service: AccountDetailsService = ServiceFactory.createService(
            context, DeviceIdProvider.getBaseUrl(context),
            AccountDetailsService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context)).build() as AccountDetailsService

        val language = AppLocaleUtils.getLocale(context)
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""

        // The locale read above comes from AppLocaleUtils, not from requestBody, so the header
        // language and the requested language may differ.
        service.updateLocalLanguage(xMockScenario, apiVersion, body = requestBody, language, accessToken)
            .enqueue(NetworkCallback(context, listener))
    }
}
