/*
 * Wraps the complimentary nomination endpoints of the benefit API and returns each reply as a
 * Result2 holding either the typed response or an ApiServiceFailure. Each suspend method builds a
 * new client through buildClient. It then runs one request inside SafeApiCall.safeApiCall. Every
 * request passes the same version string, the locale, a member id and a Bearer authorization
 * header. validateComplimentary and confirmComplimentary take the member id and access token from
 * the caller. The Diamond and Gold calls read both from the current session when they run.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.ComplimentaryService
import app.api2.ApiUrls
import app.login.SessionStore
import app.network3.ServiceFactory
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryDiamondRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryDiamondResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryGoldRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryGoldResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ConfirmComplimentaryResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ValidateComplimentaryRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.ValidateComplimentaryResponse
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.core.utils.SafeApiCall

object ComplimentaryApiService {
    /**
     * Passed as the first argument of all four requests, so changing it moves every endpoint here
     * to the new version at once.
     */
    private const val COMPLIMENTARY_NOMINATION_API_VERSION = "v1"

    @JvmStatic
    fun buildClient(context: Context): ComplimentaryService {
        return ServiceFactory.createService(
            context,
            ApiUrls.getBenefitApiUrlInstance(context),
            ComplimentaryService::class.java
        ).addInterceptor(TokenRefreshInterceptor(context)).build()
    }
    suspend fun validateComplimentary(context: Context, memberId: String,
                                      accessToken : String, locale : String, requestBody: ValidateComplimentaryRequest
    ): Result2<ValidateComplimentaryResponse, ApiServiceFailure> = SafeApiCall.safeApiCall(context)
    {
        // The caller's raw token gets the Bearer prefix here, so callers must pass the token
        // without that prefix.
        buildClient(context).validateComplimentary(
            COMPLIMENTARY_NOMINATION_API_VERSION,
            locale,
            memberId,
            "Bearer $accessToken",
            requestBody
        )
    }

    suspend fun confirmComplimentary(context: Context, memberId: String,
                                     accessToken: String,
                                     entitlementId: String,
                                     complimentaryType: String,
                                     nomineeNumber: String,
                                     nomineeFamilyName: String,
                                     nomineeGivenName: String,
                                     locale: String
    ): Result2<ConfirmComplimentaryResponse, ApiServiceFailure> = SafeApiCall.safeApiCall(context)
    {
        // The five nominee and entitlement fields go into ConfirmComplimentaryRequest by position,
        // so their order must match that constructor's parameters.
        buildClient(context).confirmComplimentary(
            COMPLIMENTARY_NOMINATION_API_VERSION,
            locale,
            memberId,
            "Bearer $accessToken",
            ConfirmComplimentaryRequest(entitlementId,complimentaryType,nomineeNumber,nomineeFamilyName,nomineeGivenName)
        )
    }



    suspend fun confirmComplimentaryDiamond(context: Context, locale : String, requestBody : ConfirmComplimentaryDiamondRequest
    ): Result2<ConfirmComplimentaryDiamondResponse, ApiServiceFailure> =
        SafeApiCall.safeApiCall(context)
        {
            // The member id and token are read at the moment of the call. If SessionHandler has no
            // current token, the header holds only the Bearer prefix.
            buildClient(context).confirmComplimentaryDiamond(
                COMPLIMENTARY_NOMINATION_API_VERSION,
                locale,
                SessionStore.getMemberId(context),
                "Bearer ${SessionHandler.getCurrentToken()?.value ?: ""}",
                requestBody
            )
        }

    suspend fun confirmComplimentaryGold(context: Context, locale : String, requestBody : ConfirmComplimentaryGoldRequest
    ): Result2<ConfirmComplimentaryGoldResponse, ApiServiceFailure> =
        SafeApiCall.safeApiCall(context)
        {
            // Uses the same session lookup as the Diamond call. It differs only in the endpoint
            // and the request and response types.
            buildClient(context).confirmComplimentaryGold(
                COMPLIMENTARY_NOMINATION_API_VERSION,
                locale,
                SessionStore.getMemberId(context),
                "Bearer ${SessionHandler.getCurrentToken()?.value ?: ""}",
                requestBody
            )
        }
}
