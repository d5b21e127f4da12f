/*
 * Reads and updates a member's communication preferences. Each public method first asks
 * MmbApiUtils.resolveTokens for a (bearer, id) token pair, then passes it to an internal method.
 * That method builds a MemberCommsPrefApi service and enqueues the call, with results going to the
 * caller's listener through NetworkCallback. Both requests are skipped when the booking token is
 * empty, so the listener then receives nothing.
 */
package app.peltabex.api

import android.content.Context
import android.text.TextUtils
import app.api3.NetworkCallback
import app.api3.NetworkCallback.ResultListener
import app.login.SessionStore
import app.network3.ServiceFactory
import api.MemberCommsPrefApi
import com.jallenex.centricloginauth.interceptor.SessionTypeHeaderInterceptor
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.olss.bookingService.dataModel.MemberCommsPrefResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.UpdateMemberCommsPrefResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.UpdateMemberCommsPrefRequestModel
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Stateless; a fresh service is built for each request.
 */
object MemberCommsApi {
    /**
     * Passed as the second argument of TokenRefreshInterceptor for both services in this object.
     */
    private const val PROFILE = ""
    /**
     * Sent to the service as its own argument just before the bearer token, rather than joined
     * onto it.
     */
    private const val AUTHORIZATION_PREFIX = ""

    /**
     * Non-members reach getMemberCommsPrefInternal with the fallback pair from MmbApiUtils rather
     * than real tokens.
     */
    @JvmStatic
    @JvmOverloads
    fun getMemberCommsPref(context: Context, apiVersion: String?, bookingToken: String?, listener: ResultListener<MemberCommsPrefResponseModel>) {
        MmbApiUtils.resolveTokens(context) { tokens ->
            MemberCommsApi.getMemberCommsPrefInternal(context, bookingToken, apiVersion, listener, tokens)
        }
    }

    /**
     * The request model may be null and is handed to the service as is.
     */
    @JvmStatic
    @JvmOverloads
    fun updateMemberCommsPref(context: Context, apiVersion: String?, bookingToken: String?,
                              requestBody: UpdateMemberCommsPrefRequestModel?, listener: ResultListener<UpdateMemberCommsPrefResponseModel>) {
        MmbApiUtils.resolveTokens(context) { tokens ->
            MemberCommsApi.updateMemberCommsPrefInternal(context, bookingToken, apiVersion, requestBody, listener, tokens)
        }
    }

    /**
     * Sends the update with the authorization prefix, both tokens and the booking token. Without a
     * booking token it does nothing.
     */
    fun updateMemberCommsPrefInternal(context: Context, bookingToken: String?, apiVersion: String?,
                                      requestBodyModel: UpdateMemberCommsPrefRequestModel?,
                                      listener: ResultListener<UpdateMemberCommsPrefResponseModel>, tokens: Pair<String, String>) {
        val (bearerToken, idToken) = tokens
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MemberCommsPrefApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context, PROFILE))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MemberCommsPrefApi

        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.updateMemberCommsPref(apiVersion, AppLocaleUtils.getLocale(context), AUTHORIZATION_PREFIX,
                    bearerToken, idToken, bookingToken, requestBodyModel)
            call.enqueue(NetworkCallback(context, listener))
        }
    }

    /**
     * Fetches the preferences with both tokens and the booking token. It also sends the member id
     * read from SessionStore when the call is built, not when the request was first made.
     */
    fun getMemberCommsPrefInternal(context: Context, bookingToken: String?, apiVersion: String?,
                                   listener: ResultListener<MemberCommsPrefResponseModel>, tokens: Pair<String, String>) {
        val (bearerToken, idToken) = tokens
        val service = ServiceFactory.createService(context, MmbApiUtils.getApiPrefix(), MemberCommsPrefApi::class.java)
                .addInterceptor(TokenRefreshInterceptor(context, PROFILE))
                .addInterceptor(SessionTypeHeaderInterceptor())
                .build() as MemberCommsPrefApi

        if (!TextUtils.isEmpty(bookingToken)) {
            val call = service.getMemberCommsPref(apiVersion, AppLocaleUtils.getLocale(context), SessionStore.getMemberId(context),
                    AUTHORIZATION_PREFIX, bearerToken, idToken, bookingToken)
            call.enqueue(NetworkCallback(context, listener))
        }
    }
}
