/*
 * Sends the two account-deletion requests to the backend and passes each result to a listener
 * supplied by the caller. Each call builds an AccountDeletionService against the base URL from
 * DeviceIdProvider and adds a TokenRefreshInterceptor. It then reads the app locale and the
 * current access token and enqueues the call asynchronously, wrapped in a NetworkCallback. Only
 * submitAccountDeletion can skip the network and answer from a bundled JSON file. The constants
 * hold fixed codes for building these requests.
 */
package api.account

import android.content.Context
import app.api3.NetworkCallback
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionPwdStepRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionPwdStepResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.Gson
import kotlin.io.readBytes
import api.config2.DeviceIdProvider
import app.api4.AccountDeletionService
import retrofit2.Response

object AccountDeletionApi {
    @JvmStatic
    fun submitAccountDeletion(
        context: Context,
        requestBody: AccountDeletionRequestBody,
        apiVersion: String,
        xMockScenario: String,
        listener: NetworkCallback.ResultListener<AccountDeletionResponseBody>,
        isLocalMock: Boolean
    ) {
        // In local mock mode the network is never touched: the bundled file is parsed with Gson
        // and onSuccess fires synchronously on the calling thread. The resource must be present on
        // the classpath.
        if (isLocalMock) {
            val accountJson = context.classLoader.getResource("mock/account_deletion_success.json").readBytes()
                .toString(Charsets.UTF_8)
            val result = Gson().fromJson(accountJson, AccountDeletionResponseBody::class.java)
            listener.onSuccess(Response.success(result))
            // The early return keeps the service from being built or enqueued after the mock
            // result has been delivered.
            return
        }

        val service = ServiceFactory.createService(
            context,
            DeviceIdProvider.getBaseUrl(context),
            AccountDeletionService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context))
            .build() as AccountDeletionService
        val language = AppLocaleUtils.getLocale(context)
        // Without a session the token falls back to an empty string, and the request is still
        // sent.
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""
        // Arguments are positional, so their order must match the parameter order of
        // AccountDeletionService.deleteAccount; xMockScenario is forwarded unchanged.
        service.deleteAccount(xMockScenario, apiVersion, requestBody, language, accessToken)
            .enqueue(NetworkCallback(context, listener))
    }

    @JvmStatic
    fun submitAccountDeletionPwdStep(
        context: Context,
        requestBody: AccountDeletionPwdStepRequestBody,
        apiVersion: String,
        listener: NetworkCallback.ResultListener<AccountDeletionPwdStepResponseBody>
    ) {
        val service = ServiceFactory.createService(
            context,
            DeviceIdProvider.getBaseUrl(context),
            AccountDeletionService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context))
            .build() as AccountDeletionService
        val language = AppLocaleUtils.getLocale(context)
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""
        // Unlike deleteAccount, this step takes no mock scenario and puts the request body last,
        // so the two call sites are not interchangeable.
        service.deleteAccountPwdStep(apiVersion, language, accessToken, requestBody)
            .enqueue(NetworkCallback(context, listener))
    }

    /**
     * APP_CODE_CX and APP_CODE_AM hold the same value, while the app-name and channel constants
     * differ between the two apps.
     */
    const val APP_NAME_CX = "CXAPP"
    const val APP_NAME_AM = "AMAPP"
    const val APP_CODE_CX = "CXMOB"
    const val APP_CODE_AM = "CXMOB"
    const val DEFAULT_MEMBERSHIP_TYPE = "MPO"
    const val ACTION_CODE = "MemberTerminationLRP"
    const val ACCOUNT_DELETION_CHANNEL_CX = "CXAPP"
    const val ACCOUNT_DELETION_CHANNEL_AM = "AMAPP"
}
