/*
 * Implements the profile requests by building a new LrpDataApi client on every call through
 * ServiceFactory, using a base URL from ApiUrls and a TokenRefreshInterceptor; the travel-profile
 * and member-account-detail calls also add a JweEncryptionInterceptor. Callback methods enqueue
 * the call with a NetworkCallback wrapping the caller's listener. Suspend methods run inside
 * SafeApiCall.safeApiCall and return a Result2 holding either the response or an
 * ApiServiceFailure. Methods that take no token argument read SessionHandler's current token at
 * call time, sending an empty string when none is held.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.LrpDataApi
import app.api2.ApiUrls
import app.api3.NetworkCallback
import app.network.JweEncryptionInterceptor
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.AccountDetailModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.UpdateCountryOfResidenceRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail.UpdateCountryOfResidenceResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardV5RequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.MemberProfileCompletenessResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile.RetriveMemberProfileCompletenessRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.LrpTravelProfileRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelProfile
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.SafeApiCall

object LrpDataServiceImpl: LrpDataService {
    
    private const val PROFILE_SERVICE_API_VERSION = "v2"
    /**
     * Exposed through getLrpProfileServiceApiVersion; none of the request methods here read it
     * themselves.
     */
    private const val LRP_PROFILE_SERVICE_API_VERSION = "v3"
    private const val DEFAULT_APP_LOCALE = "en_HK"
    private const val DEFAULT_APP_LANG = "en"
    
    @JvmStatic
    fun createProfileService(context: Context): LrpDataApi {
        return ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrlInstance(context),
            LrpDataApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context)).build()
    }
    
    override fun getLrpTravelProfile(
        context: Context,
        apiVersion: String?,
        appLocale: String?,
        body: LrpTravelProfileRequestDataModel,
        listener: NetworkCallback.ResultListener<TravelProfile>
    ) {
        // Uses the secondary profile URL and adds JweEncryptionInterceptor on top of
        // TokenRefreshInterceptor.
        val lrpApi: LrpDataApi = ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrlSecondary(context),
            LrpDataApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(JweEncryptionInterceptor())
            .build()

        // Both values come from the current session token, with value sent as the access token and
        // idToken sent as the tokenType argument; each falls back to an empty string when no token
        // is held.
        val accessToken = SessionHandler.getCurrentToken()?.value ?: ""
        val tokenType = SessionHandler.getCurrentToken()?.idToken ?: ""

        lrpApi.getLrpTravelProfile(
            apiVersion,
            appLocale,
            accessToken,
            tokenType,
            body,
        ).enqueue(NetworkCallback(context, listener))
    }
    
    /**
     * Unlike the travel profile call, the access token comes from the caller rather than
     * SessionHandler, and the locale is read from AppLocaleUtils instead of being passed in.
     */
    override fun getLrpMemberAccountDetail(
        context: Context,
        apiVersion: String?,
        accessToken: String?,
        body: LrpMemberAccountDetailRequestDataModel?,
        listener: NetworkCallback.ResultListener<LrpMemberAccountDetailResponseDataModel>
    ) {
        val profileApi = ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrlLegacy(context),
            LrpDataApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context))
            .addInterceptor(JweEncryptionInterceptor())
            .build()
        
        val appLocale = AppLocaleUtils.getLocale(context)
        profileApi.getLrpMemberAccountDetail(
            apiVersion,
            appLocale,
            accessToken,
            body
        ).enqueue(NetworkCallback(context, listener))
    }
    
    /**
     * Sends appName along with both token fields read from SessionHandler; no JWE interceptor is
     * added on this path.
     */
    override fun getAccountDetail(
        context: Context,
        apiVersion: String?,
        appLocale: String?,
        listener: NetworkCallback.ResultListener<AccountDetailModel>,
        appName: String?
    ) {
        val profileApi = ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrl(context),
            LrpDataApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context)).build()
        profileApi.getAccountDetail(
            apiVersion,
            appLocale,
            appName,
            SessionHandler.getCurrentToken()?.value ?: "",
            SessionHandler.getCurrentToken()?.idToken ?: ""
        )
            .enqueue(
                NetworkCallback(
                    context,
                    listener
                )
            )
    }
    
    /**
     * The locale comes from AppLocaleUtils and only the token value is sent, with no idToken; a
     * null requestBody is passed through unchanged.
     */
    override fun getCobrandCard(
        context: Context,
        apiVersion: String?,
        requestBody: CobrandCardRequestDataModel?,
        listener: NetworkCallback.ResultListener<CobrandCardResponseDataModel>
    ) {
        val profileApi = ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrlAlt(context),
            LrpDataApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context)).build()
        profileApi.getCobrandCard(
            apiVersion,
            AppLocaleUtils.getLocale(context),
            SessionHandler.getCurrentToken()?.value ?: "",
            requestBody
        ).enqueue(NetworkCallback(context, listener))
    }
    
    /**
     * Coroutine variant of getCobrandCard: the version is fixed to "v5" rather than taken from a
     * parameter, and the result or failure comes back as a Result2 from SafeApiCall instead of
     * through a listener.
     */
    suspend fun getCobrandCardV5(
        context: Context,
        requestBody: CobrandCardV5RequestDataModel
    ): Result2<CobrandCardResponseDataModel, ApiServiceFailure> {
        return SafeApiCall.safeApiCall(context) {
            val tokenValue = SessionHandler.getCurrentToken()?.value ?: ""
            createProfileService(context).getCobrandCardV5(
                "v5",
                AppLocaleUtils.getLocale(context),
                tokenValue,
                requestBody
            )
        }
    }
    
    /**
     * Callback request on the tertiary profile URL. The caller supplies the version and token, the
     * locale comes from AppLocaleUtils, and no JWE interceptor is added.
     */
    fun updateCountryOfResidence(
        context: Context,
        apiVersion: String?,
        accessToken: String?,
        body: UpdateCountryOfResidenceRequest,
        listener: NetworkCallback.ResultListener<UpdateCountryOfResidenceResponse>
    ) {
        val profileApi = ServiceFactory.createService(
            context,
            ApiUrls.getProfileApiUrlTertiary(context),
            LrpDataApi::class.java
        ).addInterceptor(TokenRefreshInterceptor(context)).build()
        val appLocale = AppLocaleUtils.getLocale(context)
        profileApi.updateCountryOfResidence(
            apiVersion,
            appLocale,
            accessToken,
            body
        ).enqueue(NetworkCallback(context, listener))
    }
    
    /**
     * Builds the authorization value itself by prefixing "Bearer " to accessToken, so "abc" is
     * sent as "Bearer abc"; callers must therefore pass the bare token.
     */
    suspend fun getMemberProfileCompleteness(
        context: Context,
        apiVersion: String,
        accessToken: String,
        request: RetriveMemberProfileCompletenessRequest
    ):Result2<MemberProfileCompletenessResponse, ApiServiceFailure> {
        return SafeApiCall.safeApiCall(context) {
            createProfileService(context).getMemberProfileCompleteness(
                apiVersion,
                "Bearer $accessToken",
                request
            )
        }
    }
    
    /**
     * Returns the fixed "v3" constant.
     */
    fun getLrpProfileServiceApiVersion(): String {
        return LRP_PROFILE_SERVICE_API_VERSION
    }
}
