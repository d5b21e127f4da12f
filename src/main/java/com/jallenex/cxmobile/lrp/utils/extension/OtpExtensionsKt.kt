/*
 * Helpers for the OTP sign-in screen's fallback choices: they build the "no code received" action
 * sheet entries, confirm a phone-call OTP request, and confirm or cancel a resend. Each sheet
 * entry and dialog button passes its result to a caller-supplied callback, except the phone-call
 * confirm, which calls OtpViewModel.requestOtp directly. Actions that need the network run inside
 * LrpNetworkUtils.callServiceWithNetworkChecking, so they start only through that check. Both
 * dialogs use the same CxBlurDialog look, a black blur at opacity 40.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.form.RequestIdProvider
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.implementation.SignInOtpPresenter
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.LocalizedStrings

/**
 * Returns two or three entries in a fixed order: password sign-in, then phone-call OTP, then
 * sign-in another way. The phone-call entry is added only when alternatePhoneCallDisplay holds
 * true, so null or false leaves just two entries. Each listener ignores the clicked index and
 * sends its one fixed OtpNextAction. Every entry dismisses the sheet when chosen.
 */
fun OtpViewModel.buildOtpActionSheetItems(callback: (SignInOtpPresenter.OtpNextAction) -> Unit): ArrayList<CxActionSheetDataItemViewModel> {
    val otpActionList = ArrayList<CxActionSheetDataItemViewModel>()

    otpActionList.add(
        CxActionSheetDataItemViewModel(
            LocalizedStrings.getLocalizedString("newSignIn.mobile.otpSignIn.noCodeReceived1"),
            object : CxActionSheet.ActionSheetDataOnClickListener {
                override fun onActionSheetContentClickClick(index: Int) {
                    callback(SignInOtpPresenter.OtpNextAction.ACTION_SIGN_IN_PWD)
                }
            },
            dismissSheetUponSelection = true,
        ),
    )

    if (this.alternatePhoneCallDisplay.value == true) {
        otpActionList.add(
            CxActionSheetDataItemViewModel(
                LocalizedStrings.getLocalizedString("newSignIn.mobile.otpSignIn.noCodeReceived2"),
                object : CxActionSheet.ActionSheetDataOnClickListener {
                    override fun onActionSheetContentClickClick(index: Int) {
                        callback(SignInOtpPresenter.OtpNextAction.ACTION_OTP_BY_PHONE_CALL)
                    }
                },
                dismissSheetUponSelection = true,
            ),
        )
    }

    otpActionList.add(
        CxActionSheetDataItemViewModel(
            LocalizedStrings.getLocalizedString("newSignIn.mobile.otpSignIn.noCodeReceived3"),
            object : CxActionSheet.ActionSheetDataOnClickListener {
                override fun onActionSheetContentClickClick(index: Int) {
                    callback(SignInOtpPresenter.OtpNextAction.ACTION_SIGN_IN_ANOTHER_WAY)
                }
            },
            dismissSheetUponSelection = true,
        ),
    )
    return otpActionList
}

/**
 * Shows a confirm dialog whose content has its {{Number}} placeholder replaced by the formatted
 * phone. requireActivity throws if the fragment is not attached. Confirming dismisses the dialog
 * and requests the OTP, but only if the fragment still has an activity at click time. The context
 * argument is used only for tracking.
 */
fun Fragment.executePhoneCallAction(otpViewModel: OtpViewModel, context: Context) {
    CxBlurDialog(requireActivity())
        .setBlurColor(Color.BLACK)
        .setBlurOpacity(40)
        .setTitle(otpViewModel.otpCallConfirmText)
        .setContent(otpViewModel.otpCallMessage.replace("{{Number}}", otpViewModel.getFormattedPhone().toString()))
        .setPrimaryBtnStr(otpViewModel.otpCallNowText)
        .setSecondaryBtnStr(otpViewModel.otpCallCancelText)
        .setCanCancelOutside(true)
        .setDialogListener(
            object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                    with(LrpNetworkUtils) {
                        this@executePhoneCallAction.activity?.let {
                            callServiceWithNetworkChecking(it, cxTheme = RequestIdProvider.cxTheme) {
                                otpViewModel.requestOtp()
                            }
                        }
                    }
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                }
            },
        ).show()

    // Tracking runs as soon as the dialog is shown, not when the user confirms. With app id X, the
    // title becomes X/MEMBER/SIGNIN/RECEIVE_CODE_VIA_PHONE_CALL.
    val pageTitle = String.format("%s/MEMBER/SIGNIN/%s", TealiumUtils.getInstance().appId, "RECEIVE_CODE_VIA_PHONE_CALL")
    TealiumUtils.getInstance().trackPageConversion(context, pageTitle, "MEMBER")
}

/**
 * Does nothing when the fragment has no activity. Tapping outside cannot cancel the dialog, so it
 * closes only through one of its two buttons. The primary button delivers Primary only through the
 * network check.
 */
fun Fragment.showResendWarningDialog(callback: (SignInOtpPresenter.ResendLinkAction) -> Unit) {
    activity?.let { act ->
        CxBlurDialog(act)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Title"))
            .setContent(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Titledetails"))
            .setPrimaryBtnStr(
                LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttonresendcode"),
            )
            .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttoncancel"))
            .setDialogListener(
                object : CxBlurDialog.CxBlurDialogListener {
                    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog.dismiss()

                        with(LrpNetworkUtils) {
                            callServiceWithNetworkChecking(act, cxTheme = RequestIdProvider.cxTheme) {
                                callback(SignInOtpPresenter.ResendLinkAction.Primary)
                            }
                        }
                    }

                    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        cxBlurDialog.dismiss()
                        // Wait briefly after dismissing, then notify the callback on the main thread
                        act.lifecycleScope.launch {
                            delay(333)
                            withContext(Dispatchers.Main) {
                                callback(SignInOtpPresenter.ResendLinkAction.Secondary)
                            }
                        }
                    }
                },
            ).setCanCancelOutside(false).show()
    }
}

fun LinearLayout.clearLayoutPadding() {
    this.setPadding(0, 0, 0, 0)
}
