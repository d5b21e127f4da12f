/*
 * Wraps the member account services and the profile rules built on their data. fetchAccountDetails
 * and fetchProfile each build a request from a fresh request id and the stored member id, then
 * pass the result or the failure back through the caller's lambdas. isProfileEligible combines the
 * current app channel's localized toggle with the first email and phone records of a profile. The
 * two required-field getters turn localized selector lists into plain value lists.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

import api.account.AccountDetailsApi
import android.content.Context
import android.text.TextUtils
import app.api2.ApiUrls
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.request.GetAccountDetailsRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response.GetAccountDetailsResponse
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import localization.LocalizedStrings
import app.api3.NetworkCallback
import app.form.RequestIdProvider
import app.travel.model.SelectorModel
import app.login.SessionStore

object AccountDetailsService {

    fun fetchAccountDetails(
        onBeforeServiceCall: () -> Unit,
        onServiceCallSuccess: (response: retrofit2.Response<GetAccountDetailsResponse>) -> Unit,
        onServiceCallFail: (ApiServiceFailure) -> Unit
    ) {
        // The application context is used so that callers need no context of their own.
        val context: Context = CoreMultiDexApplication.getApplicationContext()
        val request = GetAccountDetailsRequest(
            RequestIdProvider.getRequestId(),
            SessionStore.getMemberId(context)
        )
        // The caller's onBeforeServiceCall is wired to the listener's hideLoading hook, so it runs
        // whenever the network layer invokes that hook.
        AccountDetailsApi.getAccountDetails(context, request, "v1", "", object : NetworkCallback.ResultListener<GetAccountDetailsResponse> {
            override fun onSuccess(response: retrofit2.Response<GetAccountDetailsResponse>) {
                onServiceCallSuccess(response)
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                onServiceCallFail(serviceFailedModel)
            }

            override fun hideLoading() {
                onBeforeServiceCall()
            }
        }, false)
    }

    /**
     * Returns true only when the profile is adult, the first email or the first phone record is
     * marked for login, and the channel's toggle is exactly "TRUE". For example, channel "AMAPP"
     * with toggleLS "TRUE", an adult, email indicator false and phone indicator true gives true. A
     * null profile gives false.
     */
    fun isProfileEligible(accountDetail: Profile?): Boolean {
        val currentType = LrpInfoManager.getAppChannel()
        // Any channel other than "APP" or "AMAPP" maps to an empty toggle, which can never equal
        // "TRUE".
        val currentTypeToggle: String = when {
            currentType == "APP" -> {
                LocalizedStrings.getLocalizedString("profile.accountOverview.toggleTL")
            }

            currentType == "AMAPP" -> {
                LocalizedStrings.getLocalizedString("profile.accountOverview.toggleLS")
            }

            else -> {
                ""
            }
        }

        // Only the first record of each list is checked, and a missing list or indicator counts as
        // false.
        val isPreferredEmail = accountDetail?.customerEmailAddressInfo?.customerEmailAddressRecord?.firstOrNull()?.loginEmailIndicator ?: false
        val isPreferredPhone = accountDetail?.customerMobilePhoneInfo?.customerMobilePhoneRecord?.firstOrNull()?.loginMobileIndicator ?: false
        val isAdult = accountDetail?.customerRecord?.isAdult ?: false
        return isAdult && (isPreferredEmail || isPreferredPhone) && TextUtils.equals(currentTypeToggle, "TRUE")
    }

    /**
     * Fetches the member's account detail again; the provider stores it and posts it to its
     * listeners, so every profile page reads the fresh copy.
     */
    fun refreshAccountDetails() = fetchProfile()

    /**
     * Both callbacks default to no-ops, so refreshAccountDetails can call this with no arguments.
     */
    fun fetchProfile(
        onServiceCallSuccess: (LrpMemberAccountDetailResponseDataModel?) -> Unit = {},
        onServiceCallFail: (ApiServiceFailure) -> Unit = {}
    ) {
        // The token may be null when there is no current session, and it is still passed on.
        val accessToken = SessionHandler.getCurrentToken()?.value
        val context: Context = CoreMultiDexApplication.getApplicationContext()
        val provider = LrpMemberAccountDetailProvider(context)
        val req = LrpMemberAccountDetailRequestDataModel(
            RequestIdProvider.getRequestId(),
            ApiUrls.getPushApiUrl(context),
            SessionStore.getMemberId(context)
        )
        provider.requestData(req, accessToken,
            object : LrpMemberAccountDetailProvider.Callback2 {
                override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetailResponseDataModel?) {
                    onServiceCallSuccess(lrpMemberAccountDetailRespondDataModel)
                }

                override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                    onServiceCallFail(serviceFailedModel)
                }

                // An empty result calls neither lambda, so the caller is not notified.
                override fun onEmpty() {
                }
            }, isMockData = false, forceRemote = true
        )
    }

    /**
     * Returns the selectedValue of each localized selector entry, in list order.
     */
    fun getRequiredLocalLangFields(): List<String> {
        return (LocalizedStrings.getEntries("profile.localLang.requiredList") as Iterable<SelectorModel>).map { it.selectedValue }
    }

    fun getRequiredPostalCodeFields(): List<String> {
        return (LocalizedStrings.getEntries("profile.postalCode.requiredList") as Iterable<SelectorModel>).map { it.selectedValue }
    }
}
