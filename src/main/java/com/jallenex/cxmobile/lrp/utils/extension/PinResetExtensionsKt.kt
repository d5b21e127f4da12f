/*
 * Builds and sends the pin-reset request, and shows the account-locked dialog that
 * PinResetCallback opens for the lock error code. buildPinResetRequestBody assembles the body from
 * FlowData. callPinReset sends it behind the network check, with a PinResetCallback that shares
 * the caller's loading LiveData. The two constants here are the codes that callback matches
 * against.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.app.Activity
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import api.account.PinResetRequests
import app.flow3.FlowData
import app.form.RequestIdProvider
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.StatusMessageViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import localization.LocalizedStrings
import unnamed.PinResetRequestBody

/**
 * Compared with the code of the first error in PinResetCallback.onError.
 */
const val ERROR_CODE_INVALID_EMAIL = "CLSAPI_PWRQ_22_9425"
const val ERROR_CODE_LOCK_ACCOUT = "CLSAPI_PWRQ_18_9025"

/**
 * An appChannel equal to APP gives CXAPP, and any other value, null included, gives AMAPP; this
 * goes into emailAppCode. The request's channel field gets the OTP type, or an empty string when
 * FlowData has none. The voice-call language comes from the locale of the view model's
 * application.
 */
fun StatusMessageViewModel.buildPinResetRequestBody(flowData: FlowData): PinResetRequestBody {
    val channel = if (LrpInfoManager.appChannel == "APP") "CXAPP" else "AMAPP"
    val lastFourDigit = flowData.lastFourDigits
    val dob = flowData.dateOfBirth
    val preferOtpType = flowData.otpType ?: ""
    val language = AppLocaleUtils.getLanguage(getApplication())
    val membershipNumber = flowData.membershipNumber

    return PinResetRequestBody(
        emailAppCode = channel,
        channel = preferOtpType,
        dob = dob,
        emailActionCode = "ResetPinLrp",
        applicationName = "CXMOB",
        memberIdOrUsername = membershipNumber,
        voiceCallLanguage = language,
        last4DigitsOfMobileNumber = lastFourDigit,
    )
}

/**
 * loadingLivedata is set to true only when the block passed to the network check runs. The
 * PinResetCallback created for each request sets it back to false on either outcome. The view
 * model itself is passed as the status target, so error messages appear through it.
 */
fun StatusMessageViewModel.callPinReset(
    context: Activity,
    requestBody: PinResetRequestBody,
    loadingLivedata: MutableLiveData<Boolean>,
    flowViewModel: FlowViewModel?,
    onSuccessCallback: (() -> Unit)?,
) {
    with(LrpNetworkUtils) {
        callServiceWithNetworkChecking(context, cxTheme = RequestIdProvider.cxTheme) {
            loadingLivedata.value = true
            PinResetRequests.requestPinReset(
                context = this@callPinReset.getApplication(),
                requestBody = requestBody,
                apiVersion = "v2",
                listener = PinResetCallback(loadingLivedata, context, this@callPinReset, flowViewModel, onSuccessCallback),
            )
        }
    }
}

/**
 * Internal entry point used by PinResetCallback; it only delegates.
 */
internal fun showAccountLocked(activity: Activity) {
    showAccountLockedDialog(activity)
}

/**
 * Outside taps are disabled, so the user must choose a button. The primary button opens the
 * contact page in CxWebViewActivity without dismissing the dialog. The secondary button signs out
 * through the SignOutCallback that Router supplies and returns to the home screen.
 */
fun showAccountLockedDialog(activity: Activity) {
    CxBlurDialog(activity)
        .setBlurColor(Color.BLACK)
        .setBlurOpacity(40)
        .setTitle(LocalizedStrings.getLocalizedString("newSignIn.accountLocked.header"))
        .setContent(LocalizedStrings.getLocalizedString("newSignIn.accountLocked.message"))
        .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("newSignIn.accountLocked.contactUs"))
        .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("newSignIn.accountLocked.backToHome"))
        .setCanCancelOutside(false)
        .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
            override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                activity.startActivity(CxWebViewActivity.newIntent(
                    activity,
                    isControllerBarVisible = false,
                    title = LocalizedStrings.getLocalizedString("newSignIn.accountLocked.contactUs.link"),
                    credentialManagerHandlerClass = CredentialManagerImpl::class.java))
            }

            override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                Router.get(SignOutCallback::class.java).signOut(activity, goToHomeScreen = true)
            }
        }).show()

    // Tracked when the dialog is shown. With app id X, the title is
    // X/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/MEMBER_NUM_USERNAME/YAHOO/ACCOUNT_LOCKED.
    val actionPage = String.format("MEMBER_NUM_USERNAME/%s", "YAHOO/ACCOUNT_LOCKED")

    val pageTitle = String.format("%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s", TealiumUtils.getInstance().appId, actionPage)

    TealiumUtils.getInstance().trackPageConversion(
        activity,
        pageTitle,
        "MEMBER",
    )
}
