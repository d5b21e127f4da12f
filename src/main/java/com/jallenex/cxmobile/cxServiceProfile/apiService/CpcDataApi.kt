/*
 * Reads and changes the mobile push opt-in status through the CPC profile service. Each call
 * builds a fresh service on the profile API URL with a token-refresh interceptor. It reads the
 * current session token and sends it both as a Bearer authorization header and as a raw access
 * token. The call is then queued, so the listener receives the CPCDataMapper result
 * asynchronously.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.CpcService
import app.api3.NetworkCallback
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.request.CPCDataUpdateRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.MobilePushToggleStatus
import com.jallenex.mobile.core.utils.AppLocaleUtils
import kotlin.jvm.JvmStatic
import app.network3.ServiceFactory
import app.api2.ApiUrls
import com.jallenex.mobile.core.utils.ApiUrlUtils

object CpcDataApi {

    private const val CPC_API_VERSION = "v1"

    @JvmStatic
    fun fetchCpcData(context: Context, listener: NetworkCallback.ResultListener<CPCDataMapper>) {
        val cpcApiService = createCpcService(context)
        val token = SessionHandler.getCurrentToken()
        val accessToken = token?.value
        // With no session token, or an empty token value, bearer is null rather than a bare
        // "Bearer " string, while accessToken is still passed as it stands.
        val bearer = buildBearerHeader(accessToken)
        val cpcApiUrl = ApiUrlUtils.buildApiUrl(ApiUrls.MOBILE_PUSH_API_SUFFIX)
        val call = cpcApiService.getCpcData(
            version = CPC_API_VERSION,
            locale = AppLocaleUtils.getLocale(context),
            authorization = bearer,
            cpcApiUrl = cpcApiUrl,
            accessToken = accessToken
        )
        call.enqueue(NetworkCallback(context, listener))
    }

    @JvmStatic
    fun updateMobilePushToggle(
        context: Context,
        additionalInfo: String?,
        isOptIn: Boolean,
        listener: NetworkCallback.ResultListener<CPCDataMapper>
    ) {
        // The boolean maps to one of the two toggle statuses: true gives OPT_IN and false gives
        // OPT_OUT.
        val cpcApiPushStatus = if (isOptIn) {
            MobilePushToggleStatus.OPT_IN
        } else {
            MobilePushToggleStatus.OPT_OUT
        }

        val requestModel: CPCDataUpdateRequest = CPCDataUpdateRequest.mobilePushRequestObject(
            cpcApiPushStatus,
            additionalInfo
        )

        val cpcApiService = createCpcService(context)
        val token = SessionHandler.getCurrentToken()
        val accessToken = token?.value
        val bearer = buildBearerHeader(accessToken)
        val cpcApiUrl = ApiUrlUtils.buildApiUrl(ApiUrls.MOBILE_PUSH_API_SUFFIX)
        val call = cpcApiService.postMobilePushToggle(
            version = CPC_API_VERSION,
            locale = AppLocaleUtils.getLocale(context),
            authorization = bearer,
            cpcApiUrl = cpcApiUrl,
            accessToken = accessToken,
            requestModel = requestModel
        )
        call.enqueue(NetworkCallback(context, listener))
    }

    /**
     * Returns null for a null or empty token: "abc" becomes "Bearer abc", but both "" and null
     * give null.
     */
    fun buildBearerHeader(accessToken: String?): String? {
        return accessToken
            ?.takeIf { it.isNotEmpty() }
            ?.let { "Bearer $it" }
    }

    /**
     * A new service is built on every call; the TokenRefreshInterceptor is added before build() so
     * that it applies to the requests this service makes.
     */
    fun createCpcService(context: Context): CpcService {
        return ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrl(context),
            CpcService::class.java
        )
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
    }
}
