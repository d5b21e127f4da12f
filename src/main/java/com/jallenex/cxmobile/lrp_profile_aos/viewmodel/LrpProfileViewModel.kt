/*
 * Fills a shared profile flow with the signed-in member's stored details and sends a request to
 * turn off multi-factor sign-in. populateFlowData copies the country code model, member number,
 * reformatted birth date and first email address into ProfileFlowViewModel.flowData. disableMfa
 * builds a request from the same account detail and the current session token, then sends it
 * asynchronously. MfaStatusCallback turns the response into a success flag and a message for the
 * caller.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.service.LoginServiceFactory
import com.jallenex.centricloginauth.service.dataModel.DisableMfaRequest
import com.jallenex.centricloginauth.service.dataModel.MfaStatusResponse
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.utils.EnvironmentConfig
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import app.api3.NetworkCallback
import localization.LocalizedStrings

import retrofit2.Response

class LrpProfileViewModel(application: Application) : BaseProfileViewModel(application) {
    private val isTravelApp = MutableLiveData<Boolean>()

    fun populateFlowData(profileFlowActionViewModel: ProfileFlowViewModel) {
        isTravelApp.value = EnvironmentConfig.getAppChannel() == "APP"

        // Loads the country code model for the app's current locale, or returns it if already
        // loaded.
        profileFlowActionViewModel.flowData.metaDataCountryCodeModel =
                CountryCodeDataManager.getInstance(CoreMultiDexApplication.getAppContext())
                        .getOrLoad(AppLocaleUtils.getLocale(CoreMultiDexApplication.getAppContext()))
        val data = LrpMemberAccountDetailProvider.getMemberAccountDetail(CoreMultiDexApplication.getAppContext())?.profile

        // A missing profile or member record leaves an empty member id rather than null.
        profileFlowActionViewModel.flowData.memberIdOrUsername = data?.customerRecord?.memberNumber ?: ""

        // Birth date arrives as yyyy-MM-dd and is rewritten as ddMMyyyy, so "1990-03-15" becomes
        // "15031990".
        val rawDob = data?.customerRecord?.birthDate ?: ""
        val parsedDob =
                DateFormatUtils.convertDateFormat(rawDob, "yyyy-MM-dd", "ddMMyyyy")
        profileFlowActionViewModel.flowData.dob = parsedDob

        // Only the first email record is used, and only if it is non-empty; otherwise any email
        // already in flowData is kept.
        data?.customerEmailAddressInfo?.customerEmailAddressRecord?.firstOrNull()
                ?.emailAddress?.takeIf { it.isNotEmpty() }
                ?.let { emailAddress -> profileFlowActionViewModel.flowData.emailAddress = emailAddress }
    }

    /**
     * The callback receives true with an empty message on success, or false with a message to
     * show.
     */
    fun disableMfa(callback: (Boolean, String) -> Unit) {
        val data =
                LrpMemberAccountDetailProvider.getMemberAccountDetail(CoreMultiDexApplication.getAppContext())
        val profile = data?.profile

        val loginService = LoginServiceFactory.createLoginService(getApplication())
        // With no current session the request is still sent, with an empty token.
        val token = SessionHandler.getCurrentToken()?.value ?: ""
        // Any missing name or email field is sent as an empty string.
        val requestBody =
                DisableMfaRequest(
                        title = profile?.customerRecord?.memberName?.title ?: "",
                        familyName = profile?.customerRecord?.memberName?.familyName ?: "",
                        emailAddress = profile?.customerEmailAddressInfo
                                ?.customerEmailAddressRecord
                                ?.firstOrNull()?.emailAddress ?: ""
                )

        // The call is queued, not run inline, so the callback fires later through NetworkCallback.
        loginService.disableMfa(
                        token = token,
                        body = requestBody
                )
                .enqueue(
                        NetworkCallback(
                                getApplication(),
                                MfaStatusCallback(callback)
                        )
                )
    }

    class MfaStatusCallback(private val callback: (Boolean, String) -> Unit) : NetworkCallback.ResultListener<MfaStatusResponse> {
        override fun onSuccess(response: Response<MfaStatusResponse>) {
            // An empty error list means the request went through; MFA must then be reported off
            if (response.body()?.errors?.isEmpty() == true) {
                if (response.body()?.mfaEnabledStatus == MFA_STATUS_OFF) {
                    callback(true, "")
                } else {
                    callback(false, LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage"))
                }
                return
            }
            // Reached when the body is null or has errors. A null body gives null errors, so the
            // generic message is used; otherwise the first error's text is passed on.
            callback(false, response.body()?.errors?.firstOrNull()?.toString()
                    ?: LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage"))
        }

        override fun onError(serviceFailedModel: ApiServiceFailure) {
            // Takes the first error message from the failure model, falling back to the generic
            // message.
            val msg = serviceFailedModel.coreRetrofitErrorModel?.errors?.firstOrNull()?.message?: LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
            callback(false, msg)
        }

        override fun hideLoading() {}

    }

    companion object {
        /**
         * Value of mfaEnabledStatus that counts as MFA being off.
         */
        private const val MFA_STATUS_OFF = 0
    }
}
