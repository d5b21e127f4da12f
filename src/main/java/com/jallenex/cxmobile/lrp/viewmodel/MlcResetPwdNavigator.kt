/*
 * Runs the PIN-reset enquiry behind the reset-password flow. navigateToMlcResetPwd wraps the call
 * in a network check, enquirePinResetInfo sends the identifiers held in FlowData and handles the
 * reply, and applyPinResetInfo copies the reply back into the flow data. When the reply has at
 * least one OTP option, the view model moves to the "mlc_reset_pwd" popup. When it has none, or
 * the call fails, an error text is built and posted through handleStageMessage with a dialog
 * handler that ends the session.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.api3.NetworkCallback
import app.auth.flow.ErrorCode2
import app.auth.flow.MessageSeverity
import app.flow3.FlowData
import app.journey.TaggingMessage
import app.pages.TealiumUtils
import api.account.PinResetRequests
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.EnquirePinResetInfoResponseBody
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import com.jallenex.cxmobile.lrp.utils.ErrorCodeFormatter
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.form.RequestIdProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import retrofit2.Response
import unnamed.EnquirePinResetInfoRequestBody

private fun enquirePinResetInfo(
    vm: ResetPasswordViewModel,
    context: Context,
    flowData: FlowData,
) {
    // The loader is shown after a 100 ms delay on a separate coroutine; a response arriving sooner
    // cancels it so the loader is not left on.
    val loaderJob = vm.viewModelScope.launch {
        delay(100L)
        vm.setLoading(true)
    }

    val email: String? = flowData.email
    val countryPhoneCode: String? = flowData.countryCode
    val mobileNumber: String? = flowData.phoneNumber
    // The membership number wins over the user name; if both are null, memberIdOrUsername goes out
    // as null.
    val userName: String? = flowData.membershipNumber ?: flowData.userName

    // The application name "CXMOB" and version "v1" are fixed here, and any of the four
    // identifiers may be null.
    PinResetRequests.getPinResetInfo(
        context,
        EnquirePinResetInfoRequestBody(
            applicationName = "CXMOB",
            memberIdOrUsername = userName,
            emailAddress = email,
            mobilePhoneNumber = mobileNumber,
            mobilePhoneCountryCode = countryPhoneCode,
        ),
        "v1",
        listener = object : NetworkCallback.ResultListener<EnquirePinResetInfoResponseBody> {
            override fun onSuccess(response: Response<EnquirePinResetInfoResponseBody>) {
                loaderJob.cancel()
                vm.setLoading(false)
                // Flow data is updated before the options check, so a reply with no options still
                // stores its member id and phone-verified state.
                vm.applyPinResetInfo(flowData, response.body())
                val otpOptions = response.body()?.otpOptions
                // A null list and an empty list both mean no channel to send a code to, so the
                // localized no-email-no-mobile text is shown with an empty error code.
                if (otpOptions.isNullOrEmpty()) {
                    val message = LocalizedStrings.getLocalizedString(
                        "newSignIn.forgotPassword.noEmailNoMobile.error",
                    )
                    showError("", message)
                } else {
                    vm.navigatePopupTo("mlc_reset_pwd")
                }
            }

            override fun onError(coreRetrofitError: ApiServiceFailure) {
                loaderJob.cancel()
                vm.setLoading(false)
                val errors = coreRetrofitError.coreRetrofitErrorModel?.errors

                TealiumUtils.instanceDelegate.trackErrors(errors)

                // Select the error code (if any) before displaying the error
                val errorCode = errors?.getOrNull(0)?.code ?: ""
                showError(errorCode, null)
            }

            override fun hideLoading() {
            }

            private fun showError(errorCode: String, error: String?) {
                // A given text wins, otherwise CxJourneyHandler supplies one by code; then
                // {{UUID}} gets the short id from AppLocaleUtils, the code is filled in, and any
                // empty "()" left in the text is removed.
                var message = if (error.isNullOrEmpty()) {
                    CxJourneyHandler.getErrorMessage(vm.getApplication(), errorCode, null)
                } else {
                    error
                }
                message = message.replace(
                    "{{UUID}}",
                    AppLocaleUtils.getShortUuid(context),
                )
                message = ErrorCodeFormatter.fillErrorCode(message, errorCode)
                message = message.replace("()", "")

                val tagging = TaggingMessage(
                    MessageSeverity.ERROR,
                    message,
                    ErrorCode2.SYSTEM_ERROR.backendValue,
                    "",
                )
                // postValue hands the message to the main thread; the paired lambda is what the
                // dialog calls on interaction, and it ends the session and returns true.
                vm.handleStageMessage.postValue(
                    tagging to { interaction: CcsiErrorHandler.DialogInteraction -> navigateToHome(context, interaction) },
                )
            }

            private fun navigateToHome(
                context: Context,
                given: CcsiErrorHandler.DialogInteraction,
            ): Boolean {
                Router.get(SignOutCallback::class.java).onSessionExpired(context)
                return true
            }
        },
    )
}

/**
 * Entry point for triggering the enquiry — checks network connectivity before delegating to
 * [enquirePinResetInfo].
 */
fun ResetPasswordViewModel.navigateToMlcResetPwd(
    context: Context,
    flowData: FlowData,
) {
    LrpNetworkUtils.callServiceWithNetworkChecking(
        context,
        false,
        false,
        RequestIdProvider.cxTheme,
        null,
        null,
    ) { enquirePinResetInfo(this, context, flowData) }
}

/**
 * Apply PIN-reset enquiry response fields to flow data.
 *
 * Updates: memberId, otpOptions, and `mobilePhoneVerifiedIndicator` → `phoneVerified`.
 */
fun ResetPasswordViewModel.applyPinResetInfo(
    data: FlowData,
    body: EnquirePinResetInfoResponseBody?,
) {
    // Only a non-null body overwrites these fields; setFlowData runs either way, so a null body
    // republishes the flow data unchanged.
    if (body != null) {
        data.membershipNumber = body.memberId
        data.otpOptions = body.otpOptions
        // Any value other than "y" or "Y", including null, gives false.
        data.isPhoneVerified = body.mobilePhoneVerifiedIndicator.equals("y", ignoreCase = true)
    }
    setFlowData(data)
}
