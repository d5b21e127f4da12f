/*
 * Sends the lounge pass and benefit requests of the benefit service: QR codes, pass and benefit
 * summaries, cancelling a shared pass and redemption-group nominees. Each method builds a new
 * service with a token-refresh interceptor on its own benefit base URL. It passes the session's
 * access token and ID token, then enqueues the call so the listener gets the result later. The
 * constants choose the API version for each endpoint, and those versions differ between endpoints.
 */
package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import api.LoungePassService
import app.api3.NetworkCallback
import com.jallenex.centricloginauth.extension.getMemberNumber
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.DeleteSharedLionRockLoungePassResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassCancelSharingRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassQRCodeRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassQRCodeResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.LoungePassSummaryResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.RedemptionGroupNomineesResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit.BenefitSummaryResponseDataModel
import kotlin.jvm.JvmStatic
import app.network3.ServiceFactory
import app.api2.ApiUrls

object LoungePassApi {

    /**
     * Each endpoint reads its own version constant, so changing one value affects only the methods
     * that pass it; for example, the summary call sends v5 while the QR-code call sends v3.
     */
    const val BENEFIT_API_LR_LOUNGE_PASS = "v4"
    const val BENEFIT_API_LR_LOUNGE_PASS_QR_CODE = "v3"
    const val BENEFIT_API_LR_LOUNGE_PASS_SUMMARY = "v5"
    const val DEFAULT_BENEFIT_API_VERSION = "v3"
    const val BENEFIT_REDEMPTION_GROUP_API_VERSION = "v3"
    const val DEFAULT_LOCALE = "en_HK"

    @JvmStatic
    fun requestQrCode(context: Context, requestBody: LoungePassQRCodeRequestDataModel?, listener: NetworkCallback.ResultListener<LoungePassQRCodeResponseDataModel?>) {
        // When there is no session token, both the access token and the ID token are sent as empty
        // strings instead of the request being skipped.
        ServiceFactory.createService(context, ApiUrls.getBenefitApiUrlAlt(context), LoungePassService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
            .postQrCode(
                BENEFIT_API_LR_LOUNGE_PASS_QR_CODE,
                SessionHandler.getCurrentToken()?.value ?: "",
                SessionHandler.getCurrentToken()?.idToken ?: "",
                requestBody
            ).enqueue(NetworkCallback(context, listener))
    }

    @JvmStatic
    fun fetchLoungePassSummary(context: Context, listener: NetworkCallback.ResultListener<LoungePassSummaryResponseDataModel?>, appName: String = "") {
        // Each method in this object reads a different base-URL getter, so moving one endpoint
        // means changing only its own getter call.
        ServiceFactory.createService(context, ApiUrls.getBenefitApiUrlLegacy(context), LoungePassService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
            .getLoungePassSummary(
                BENEFIT_API_LR_LOUNGE_PASS_SUMMARY,
                appName,
                SessionHandler.getCurrentToken()?.value ?: "",
                SessionHandler.getCurrentToken()?.idToken ?: ""
            ).enqueue(NetworkCallback(context, listener))
    }

    @JvmStatic
    fun fetchBenefitSummary(context: Context, listener: NetworkCallback.ResultListener<BenefitSummaryResponseDataModel?>, appName: String = "CX-Mobile") {
        // The third argument is always a fixed empty string, as it is in
        // fetchRedemptionGroupNominees.
        ServiceFactory.createService(context, ApiUrls.getBenefitApiUrlTertiary(context), LoungePassService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
            .getBenefitSummary(
                DEFAULT_BENEFIT_API_VERSION,
                appName,
                "",
                SessionHandler.getCurrentToken()?.value ?: "",
                SessionHandler.getCurrentToken()?.idToken ?: ""
            ).enqueue(NetworkCallback(context, listener))
    }

    @JvmStatic
    fun cancelSharedLoungePass(context: Context, loungePassId: String, lang: String, listener: NetworkCallback.ResultListener<DeleteSharedLionRockLoungePassResponseDataModel?>) {
        // The pass id and language are wrapped into a LoungePassCancelSharingRequestDataModel,
        // which is sent as the request body.
        ServiceFactory.createService(context, ApiUrls.getBenefitApiUrl(context), LoungePassService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
            .cancelSharedLoungePass(
                BENEFIT_API_LR_LOUNGE_PASS,
                SessionHandler.getCurrentToken()?.value ?: "",
                SessionHandler.getCurrentToken()?.idToken ?: "",
                LoungePassCancelSharingRequestDataModel(loungePassId, lang)
            ).enqueue(NetworkCallback(context, listener))
    }

    fun fetchRedemptionGroupNominees(context: Context, locale: String? = DEFAULT_LOCALE, listener: NetworkCallback.ResultListener<RedemptionGroupNomineesResponseDataModel>) {
        ServiceFactory.createService(context, ApiUrls.getBenefitApiUrlQuaternary(context), LoungePassService::class.java)
            .addInterceptor(TokenRefreshInterceptor(context))
            .build()
            .getRedemptionGroupNominees(
                BENEFIT_REDEMPTION_GROUP_API_VERSION,
                locale,
                "",
                SessionHandler.getCurrentToken()?.value ?: "",
                SessionHandler.getCurrentToken()?.idToken ?: "",
                SessionHandler.getCurrentToken()?.getMemberNumber()
            ).enqueue(NetworkCallback(context, listener))
    }
}
