/*
 * Turns a TaggingMessage into a UI reaction chosen by its backend code: a blocking dialog, a
 * status toast through the caller's showToast, or nothing. The message is recorded for tagging
 * first. handleMessage does the routing and reaches the UI only through lambdas, while
 * handleMessageWithDependencies builds those lambdas from AppDependencies and a coroutine scope.
 * Dialog button handlers offer the click to the caller's onUserInteraction as a DialogInteraction.
 * Most of them run a default action (finishing a journey activity, signing out, opening reset
 * password or a customer care URL) only when that callback is absent or returns false. The
 * temporary and permanent lock dialogs skip the showDialog lambda, and the object keeps no state
 * between calls.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.content.Intent
import app.auth.flow.ErrorCode2 as BenefitsBackendErrorCode
import app.auth.flow.MessageSeverity
import app.auth.flow.ScreenId
import app.dependencies.AppDependencies
import app.form.DialogData
import app.pages.TealiumUtils
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType
import com.jallenex.cxmobile.lrp.activity.BaseCCSIJourneyActivity
import com.jallenex.cxmobile.lrp.activity.CCSIResetPasswordActivity
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.utils.extension.navigateToUrl
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import tagging.TaggingMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import org.braledex.android.auth.InitProvider

/**
 * Resolves TaggingMessage instances into UI actions (status toasts or dialogs)
 * based on their message codes.
 */
object BenefitsResolver {

    // region Dialog Interaction Model
    /**
     * Represents user interactions with dialogs.
     * @property buttonResult The specific button result (Primary or Secondary) from the dialog interaction
     */
    sealed interface DialogInteraction {
        /**
         * Carries which button was pressed; handlers send Primary or Secondary, while
         * handleMessage's default branch passes null instead of an interaction, so a callback has
         * to accept both.
         */
        data class DialogButtonClick(val buttonResult: DialogButton) : DialogInteraction
    }
    // endregion

    // region Main Entry Points
    /**
     * Processes the message status and displays appropriate UI messages or dialogs.
     *
     * @param message The TaggingMessage containing status information
     * @param taggingFlowName Optional tagging flow identifier for analytics tracking
     * @param latestPageStage Optional page stage information for analytics context
     * @param getActivity Lambda providing the current activity context for UI operations
     * @param showToast Lambda to display status messages (errors, warnings, info, success)
     * @param showDialog Lambda to display dialogs
     * @param onUserInteraction Optional callback for handling user interactions with dialog buttons (returns true if handled)
     */
    fun handleMessage(
        message: TaggingMessage,
        taggingFlowName: String?,
        latestPageStage: ScreenId?,
        getActivity: () -> Activity,
        showToast: (message: String,
                    statusType: StatusMessageType,
                    hyperLinkListener: BasicHyperlinkCallback?) -> Unit,
        showDialog: (data: DialogData) -> Unit,
        onUserInteraction: ((DialogInteraction?) -> Boolean)? = null,
    ) {
        // Record the message status
        BenefitStatusType.sendStageMessage(message, taggingFlowName, latestPageStage)

        // Each branch compares message.code with an error code's backendValue; codes not listed
        // here, including INCORRECT_SIGN_IN_ID and DradaRexRegistrationFailed, reach the else
        // branch. The tagging call above runs for every message, even one that ends up showing
        // nothing.
        when (message.code) {
            // System error cases - blocking dialogs
            BenefitsBackendErrorCode.SYSTEM_ERROR_SESSION_TIMEOUT.backendValue -> {
                // The dialog body is message.text itself; its close button goes through
                // dismissSessionTimeout, which may finish the current journey activity.
                showSessionTimeoutDialog(showDialog, message, onUserInteraction, getActivity)
            }
            BenefitsBackendErrorCode.SYSTEM_ERROR.backendValue -> {
                // Same shape as the session timeout case, with the generic error strings and
                // dismissGenericError as the close action.
                showGenericErrorDialog(showDialog, message, onUserInteraction, getActivity)
            }

            // Identity verification cases - blocking dialogs
            BenefitsBackendErrorCode.NoRegisteredMobileAndEmail.backendValue -> {
                // Tags the failed-verify page when shown; the label of its second button depends
                // on message.stepUpType.
                showVerifyIdentityFailDialog(getActivity, showDialog, message, onUserInteraction)
            }

            // Security cases - blocking dialogs
            BenefitsBackendErrorCode.PingOneProtectCannotProceed.backendValue -> {
                // String.format puts the tagging appId in front of the path, so an appId of "A"
                // tags the page "A/MEMBER/SUSPICIOUS_ACTIVITY" against the current activity.
                TealiumUtils.instance.trackPageForActivity(
                    getActivity(),
                    String.format("%s/MEMBER/SUSPICIOUS_ACTIVITY",
                        TealiumUtils.instance.appId),
                    "MEMBER"
                )

                // The only button calls notifyPrimaryClick, which ignores the callback's answer,
                // so this dialog has no default action beyond reporting the Primary click.
                showDialog(
                    DialogData(
                        title = LocalizedStrings.getLocalizedString("ccsi.common.suspiciousPopup.title"),
                        message = CxJourneyHandler.getErrorMessage(
                            getActivity(),
                            message.code,
                            "ccsi.common.suspiciousPopup.description"
                        ),
                        positiveButton = LocalizedStrings.getLocalizedString("ccsi.common.suspiciousPopup.close"),
                        positiveAction = { notifyPrimaryClick(onUserInteraction) }
                    )
                )
            }

            // OTP quota exceeded cases - mixed behavior
            BenefitsBackendErrorCode.OTP_QUOTA_EXCEEDED_24_HOURS.backendValue,
            BenefitsBackendErrorCode.OTP_QUOTA_EXCEEDED_24_HOURS_EMAIL.backendValue,
            BenefitsBackendErrorCode.OTP_QUOTA_EXCEEDED_24_HOURS_MOBILE.backendValue -> {
                // The step-up type alone decides between the dialog and the toast below.
                val stepUpType = message.stepUpType
                // Only the two enforced mobile step-up types make a blocking dialog; any other
                // step-up value takes the toast path.
                val isBlockingDialog = listOf(StepUpType.EnforceVerifyMobile, StepUpType.EnforceVerifyGuardianMobile).contains(stepUpType)

                if (isBlockingDialog) {
                    // Here the callback is reached only later, when the dialog button is pressed.
                    showOtpExceededDialog(showDialog, message.code, getActivity, onUserInteraction)
                } else {
                    // This branch never invokes onUserInteraction, unlike the else branch below,
                    // which reports null after its toast.
                    showStatusToast(message = message, showToast = showToast)
                }
            }

            // Account lockout cases - blocking dialogs
            BenefitsBackendErrorCode.ACCOUNT_TEMPORARY_LOCKED.backendValue,
            BenefitsBackendErrorCode.CLS_INCORRECT_PASSWORD_TEMPORARILY_LOCKED.backendValue -> {
                // Both temporary lock codes share one dialog; the code is filled into its body,
                // and taggingFlowName only picks the tagging names its buttons use.
                showTempLockDialog(getActivity, message.code, taggingFlowName, onUserInteraction)
            }

            BenefitsBackendErrorCode.ACCOUNT_PERMANENTLY_LOCKED.backendValue -> {
                // Permanent lock dialog whose customer care and cancel buttons both sign the user
                // out unless the callback handles the click.
                showPermLockDialog(getActivity, message.code, taggingFlowName, onUserInteraction)
            }

            // Default case - status toast and callback, or nothing
            else -> {
                // Special case: Incorrect sign-in ID on reset password screen shows nothing here
                if (message.code == BenefitsBackendErrorCode.INCORRECT_SIGN_IN_ID.backendValue &&
                    getActivity() is CCSIResetPasswordActivity) {
                    // The && short-circuits, so getActivity() is only called for this code;
                    // returning here skips both the toast and the null callback.
                    return
                }

                // Passkey registration failures show nothing here
                if (message.code == BenefitsBackendErrorCode.DradaRexRegistrationFailed.backendValue) {
                    // Returning here likewise skips both the toast and the callback for this code.
                    return
                }

                // Default: show status toast and notify the callback without a button result
                showStatusToast(message = message, showToast = showToast)
                // The null interaction is sent whether or not a toast appeared, since
                // showStatusToast returns silently for NONE severity.
                onUserInteraction?.invoke(null)
            }
        }
    }

    /**
     * Same as [handleMessage], showing status toasts and dialogs through [dependencies]
     * and launching dialogs in [lifecycleScope].
     */
    fun handleMessageWithDependencies(
        dependencies: AppDependencies,
        lifecycleScope: CoroutineScope,
        message: TaggingMessage,
        taggingFlowName: String?,
        latestPageStage: ScreenId?,
        getActivity: () -> Activity,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
    ) {
        // Lock dialogs still bypass the showDialog lambda built here, so they appear only when the
        // current activity is a MessageDisplay.
        handleMessage(
            message = message,
            taggingFlowName = taggingFlowName,
            latestPageStage = latestPageStage,
            getActivity = getActivity,
            showToast = { msg, type, callback ->
                showStatusToast(dependencies, msg, type, callback)
            },
            showDialog = { dialogData ->
                launchDialog(lifecycleScope, dependencies, dialogData)
            },
            onUserInteraction = onUserInteraction
        )
    }

    /**
     * Adapter from the showToast signature to the app's snackbar controller, passing all three
     * values unchanged.
     */
    private fun showStatusToast(
        dependencies: AppDependencies,
        text: String,
        statusType: StatusMessageType,
        hyperLinkListener: BasicHyperlinkCallback?,
    ) {
        dependencies.alertController.showSnackbar(text, statusType, hyperLinkListener)
    }

    // Shows the dialog and runs the click handler of the chosen button; no result runs the primary one
    private fun launchDialog(
        scope: CoroutineScope,
        dependencies: AppDependencies,
        dialogData: DialogData,
    ) {
        // Launching lets handleMessage return at once; the button action runs later inside this
        // scope, once the awaited result arrives.
        scope.launch {
            val result = dependencies.modalController.showDialog(
                title = dialogData.title,
                description = dialogData.message,
                primaryButtonText = dialogData.positiveButton,
                secondaryButtonText = dialogData.negativeButton,
            ).await()
            when (result) {
                // A null positiveAction or negativeAction makes the matching button do nothing
                // here beyond closing with its result.
                DialogButton.Primary -> dialogData.positiveAction?.invoke()
                DialogButton.Secondary -> dialogData.negativeAction?.invoke()
                else -> dialogData.positiveAction?.invoke()
            }
        }
    }
    // endregion

    // region Dialog Display Methods
    fun showSessionTimeoutDialog(
        showDialog: (data: DialogData) -> Unit,
        message: TaggingMessage,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        // One-button dialog; title and button label come from localization while the body is the
        // backend text.
        showDialog(
            DialogData(
                title = LocalizedStrings.getLocalizedString("ccsi.common.sessionTimeoutPopup.title"),
                message = message.text,
                positiveButton = LocalizedStrings.getLocalizedString("ccsi.common.sessionTimeoutPopup.close"),
                positiveAction = { dismissSessionTimeout(onUserInteraction, getActivity) }
            )
        )
    }

    /**
     * Mirrors the session timeout dialog with the generic error title and button, ending in
     * dismissGenericError.
     */
    fun showGenericErrorDialog(
        showDialog: (data: DialogData) -> Unit,
        message: TaggingMessage,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        showDialog(
            DialogData(
                title = LocalizedStrings.getLocalizedString("ccsi.common.genericErrorPopup.title"),
                message = message.text,
                positiveButton = LocalizedStrings.getLocalizedString("ccsi.common.genericErrorPopup.close"),
                positiveAction = { dismissGenericError(onUserInteraction, getActivity) }
            )
        )
    }

    /**
     * The body is built in two passes: fillErrorCode puts the backend code into the localized
     * template, then each literal "{{UUID}}" is replaced, case-sensitively, with the short UUID
     * read from the activity. Its button reports the session as expired unless the callback
     * handles the click.
     */
    fun showOtpExceededDialog(
        showDialog: (data: DialogData) -> Unit,
        code: String,
        getActivity: () -> Activity,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
    ) {
        showDialog(
            DialogData(
                title = LocalizedStrings.getLocalizedString("ccsi.common.otpExceededPopup.title"),
                message = ErrorCodeFormatter.fillErrorCode(
                    LocalizedStrings.getLocalizedString("ccsi.common.otpExceededPopup.desc"), code
                ).replace(
                    oldValue = "{{UUID}}",
                    newValue = AppLocaleUtils.getShortUuid(getActivity()),
                    ignoreCase = false
                ),
                positiveButton = LocalizedStrings.getLocalizedString("ccsi.common.otpExceededPopup.cta"),
                positiveAction = { navigateAfterOtpExceeded(onUserInteraction, getActivity) }
            )
        )
    }

    fun showTempLockDialog(
        getActivity: () -> Activity,
        code: String,
        taggingFlowName: String?,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
    ) {
        // Both stay empty when taggingFlowName is null, so tagged actions then begin with "::".
        // The click lambdas below capture these values when the dialog is built.
        var flowName = ""
        var pageScreenId = ""
        if (taggingFlowName != null) {
            // Checked in order, so a name containing "SIGNIN" wins over one with
            // "RETRIEVE_PASSWORD"; for example "X/SIGNIN" gives flowName SIGN_IN and reuses
            // "X/SIGNIN" as the page, while a name matching neither is tagged as the passkey
            // creation flow.
            if (taggingFlowName.contains("SIGNIN")) {
                flowName = "SIGN_IN"
                pageScreenId = taggingFlowName
            } else if (taggingFlowName.contains("RETRIEVE_PASSWORD")) {
                flowName = "RETRIEVE_PASSWORD"
                pageScreenId = "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/DOB"
            } else {
                flowName = "EDIT_PROFILE::CREATE_PASSKEY"
                pageScreenId = "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/PASSKEY/CREATE/ENTER_PW"
            }
        }
        // Buttons are set through ButtonParams with onClick handlers rather than positiveAction
        // and negativeAction. The dialog is then handed to the activity InitProvider reports as
        // current, not the one from getActivity, and nothing is shown if that activity is not a
        // MessageDisplay.
        val dialogData = DialogData(
            title = LocalizedStrings.getLocalizedString("ccsi.tempLockPopup.title"),
            message = ErrorCodeFormatter.fillErrorCode(
                LocalizedStrings.getLocalizedString("ccsi.tempLockPopup.body"),
                code
            ).replace(oldValue = "{{UUID}}",
                AppLocaleUtils.getShortUuid(getActivity()), false),
            primaryButtonParam = LumiDialog.ButtonParams(
                LocalizedStrings.getLocalizedString("ccsi.tempLockPopup.primaryCta"),
                onClick = { onTempLockResetPassword(flowName, pageScreenId, onUserInteraction, getActivity) }
            ),
            secondaryButtonParam = LumiDialog.ButtonParams(
                LocalizedStrings.getLocalizedString("ccsi.tempLockPopup.secondaryCta"),
                onClick = { onTempLockNotNow(flowName, pageScreenId, onUserInteraction) }
            )
        )

        (InitProvider.getCurrentActivity() as? MessageDisplay)?.showLumiDialog(dialogData)
    }

    /**
     * Uses the same flow-name mapping and display path as showTempLockDialog, with permanent lock
     * strings; both buttons sign the user out by default.
     */
    fun showPermLockDialog(
        getActivity: () -> Activity,
        code: String,
        taggingFlowName: String?,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
    ) {
        var flowName = ""
        var pageScreenId = ""
        if (taggingFlowName != null) {
            if (taggingFlowName.contains("SIGNIN")) {
                flowName = "SIGN_IN"
                pageScreenId = taggingFlowName
            } else if (taggingFlowName.contains("RETRIEVE_PASSWORD")) {
                flowName = "RETRIEVE_PASSWORD"
                pageScreenId = "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/DOB"
            } else {
                flowName = "EDIT_PROFILE::CREATE_PASSKEY"
                pageScreenId =
                    "%s/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/PASSKEY/CREATE/ENTER_PW"
            }
        }

        // Body is filled like the temporary lock one: error code first, then "{{UUID}}" replaced
        // with the short UUID.
        val dialogData = DialogData(
            title = LocalizedStrings.getLocalizedString("ccsi.permLockPopup.title"),
            message = ErrorCodeFormatter.fillErrorCode(
                LocalizedStrings.getLocalizedString("ccsi.permLockPopup.body"),
                code
            ).replace("{{UUID}}",
                AppLocaleUtils.getShortUuid(getActivity()), false),
            primaryButtonParam = LumiDialog.ButtonParams(
                LocalizedStrings.getLocalizedString("ccsi.permLockPopup.primaryCta"),
                onClick = { onPermLockCustomerCare(flowName, pageScreenId, onUserInteraction, getActivity) }
            ),
            secondaryButtonParam = LumiDialog.ButtonParams(
                LocalizedStrings.getLocalizedString("ccsi.permLockPopup.secondaryCta"),
                onClick = { onPermLockCancel(flowName, pageScreenId, onUserInteraction, getActivity) }
            )

        )
        (InitProvider.getCurrentActivity() as? MessageDisplay)?.showLumiDialog(dialogData)
    }

    fun showStatusToast(
        message: TaggingMessage,
        hyperLinkListener: BasicHyperlinkCallback? = null,
        showToast: (message: String,
                    statusType: StatusMessageType,
                    hyperLinkListener: BasicHyperlinkCallback?
        ) -> Unit,
    ) {
        // Maps backend severity to the toast style; WARN becomes WARNING and INFO becomes
        // INFORMATION.
        val statusType = when (message.severity) {
            // This returns from the whole function, not just the when, so showToast is never
            // called for NONE.
            MessageSeverity.NONE -> return // Don't display NONE severity
            MessageSeverity.SUCCESS -> StatusMessageType.SUCCESS
            MessageSeverity.ERROR -> StatusMessageType.ERROR
            MessageSeverity.WARN -> StatusMessageType.WARNING
            MessageSeverity.INFO -> StatusMessageType.INFORMATION
        }

        // handleMessage never passes a listener, so it stays null on that path unless a direct
        // caller of this method supplies one.
        showToast(message.text, statusType, hyperLinkListener)
    }

    // endregion

    // region Dialog Button Handlers
    private fun dismissSessionTimeout(
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        // A missing callback counts as not handled, so the default step below runs.
        val result = onUserInteraction?.invoke(
            DialogInteraction.DialogButtonClick(
                DialogButton.Primary
            )
        ) ?: false
        // The default finishes the current activity only when it is a BaseCCSIJourneyActivity; any
        // other activity stays open.
        if (!result) {
            val activity = getActivity()
            activity.let {
                if (it is BaseCCSIJourneyActivity<*>) it.finish()
            }
        }
    }

    private fun dismissGenericError(
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        // Same handled-or-default rule as dismissSessionTimeout, with the same conditional finish.
        val result = onUserInteraction?.invoke(
            DialogInteraction.DialogButtonClick(
                DialogButton.Primary
            )
        ) ?: false
        if (!result) {
            val activity = getActivity()
            activity.let {
                if (it is BaseCCSIJourneyActivity<*>) it.finish()
            }
        }
    }

    private fun navigateAfterOtpExceeded(
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        // A missing callback or a false answer both lead to the session-expired default below.
        val result = onUserInteraction?.invoke(
            DialogInteraction.DialogButtonClick(
                DialogButton.Primary
            )
        ) ?: false
        if (!result) {
            // The default asks the Router for the SignOutCallback and reports the session as
            // expired on the current activity.
            Router.get(SignOutCallback::class.java).onSessionExpired(getActivity())
        }
    }
    // endregion

    // region Event Handlers
    fun onTempLockNotNow(
        flowName: String,
        pageScreenId: String,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
    ) {
        // Tagging happens before the callback, so the click is recorded whether or not the caller
        // handles it; with flowName SIGN_IN the action is "SIGN_IN::TEMP_LOCK::NOT_NOW_BTN".
        TealiumUtils.instance.trackPage(pageName = pageScreenId, pillar = "MEMBER", action = "${flowName}::TEMP_LOCK::NOT_NOW_BTN")

        // Nothing follows this check, so the Secondary click is only reported, with no default
        // behavior either way.
        if (onUserInteraction?.invoke(DialogInteraction.DialogButtonClick(DialogButton.Secondary)) == true) {
            // Custom action handled, no need for default behavior
            return
        }
    }

    private fun onTempLockResetPassword(
        flowName: String,
        pageScreenId: String,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        // Tagged before the callback, with the action "<flowName>::TEMP_LOCK::RESET_PASSWORD_BTN".
        TealiumUtils.instance.trackPage(pageName = pageScreenId, pillar = "MEMBER", action = "${flowName}::TEMP_LOCK::RESET_PASSWORD_BTN")

        // When not handled, falls through to start CCSIResetPasswordActivity from the activity
        // given by getActivity.
        if (onUserInteraction?.invoke(DialogInteraction.DialogButtonClick(DialogButton.Primary)) == true) {
            // Custom action handled, no need for default behavior
            return
        }

        // Default action: Navigate to password reset
        getActivity().startActivity(Intent(getActivity(), CCSIResetPasswordActivity::class.java))
    }

    private fun onPermLockCancel(
        flowName: String,
        pageScreenId: String,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        // Tagged before the callback, with the action "<flowName>::PERM_LOCK::CANCEL_BTN".
        TealiumUtils.instance.trackPage(pageName = pageScreenId, pillar = "MEMBER", action = "${flowName}::PERM_LOCK::CANCEL_BTN")

        // When not handled, the user is signed out with goToHomeScreen set.
        if (onUserInteraction?.invoke(DialogInteraction.DialogButtonClick(DialogButton.Secondary)) == true) {
            // Custom action handled, no need for default behavior
            return
        }

        Router
            .get(SignOutCallback::class.java)
            .signOut(getActivity(), goToHomeScreen = true)
    }

    private fun onPermLockCustomerCare(
        flowName: String,
        pageScreenId: String,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
        getActivity: () -> Activity,
    ) {
        // Tagged before the callback, with the action "<flowName>::PERM_LOCK::CUSTOMER_CARE_BTN".
        TealiumUtils.instance.trackPage(pageName = pageScreenId, pillar = "MEMBER", action = "${flowName}::PERM_LOCK::CUSTOMER_CARE_BTN")

        if (onUserInteraction?.invoke(DialogInteraction.DialogButtonClick(DialogButton.Primary)) == true) {
            // Custom action handled, no need for default behavior
            return
        }

        // Sign-out with openEntryPage comes first, and getActivity() is called again afterwards to
        // open the customer care URL.
        Router
            .get(SignOutCallback::class.java)
            .signOut(getActivity(), openEntryPage = true)

        val customerCareUrl = LocalizedStrings.getLocalizedString("ccsi.common.verifyIdentity.failPopup.url")
        // Same localized URL as the verify-identity dialog uses, passed with two empty extra
        // strings.
        getActivity().navigateToUrl(customerCareUrl, "", "")
    }

    /**
     * The callback's answer is ignored and no default action follows, so a Secondary click here is
     * only reported.
     */
    private fun notifySecondaryClick(onUserInteraction: ((DialogInteraction?) -> Boolean)?) {
        onUserInteraction?.invoke(DialogInteraction.DialogButtonClick(DialogButton.Secondary))
    }

    /**
     * Like notifySecondaryClick but reporting Primary; used by the suspicious-activity dialog.
     */
    private fun notifyPrimaryClick(onUserInteraction: ((DialogInteraction?) -> Boolean)?) {
        onUserInteraction?.invoke(DialogInteraction.DialogButtonClick(DialogButton.Primary))
    }

    /**
     * Tags the failed-verify page as soon as the dialog is requested, then shows it with
     * contact-us as the positive button.
     */
    fun showVerifyIdentityFailDialog(
        getActivity: () -> Activity,
        showDialog: (data: DialogData) -> Unit,
        message: TaggingMessage,
        onUserInteraction: ((DialogInteraction?) -> Boolean)?,
    ) {
        TealiumUtils.instance.trackPageForActivity(
            getActivity(),
            String.format("%s/MEMBER/STEP_UP/FAILED_VERIFY",
                TealiumUtils.instance.appId),
            "MEMBER"
        )

        // The negative label depends on stepUpType: the two enforced mobile step-ups show the
        // sign-out confirm string, others show close; either way that button only reports
        // Secondary.
        showDialog(DialogData(
            title = LocalizedStrings.getLocalizedString("ccsi.common.verifyIdentity.failPopup.title"),
            message = CxJourneyHandler.getErrorMessage(
                getActivity(),
                message.code,
                "ccsi.common.verifyIdentity.failPopup.description",
            ),
            positiveButton = LocalizedStrings.getLocalizedString("ccsi.common.verifyIdentity.failPopup.contactUs"),
            negativeButton = LocalizedStrings.getLocalizedString(
                if(listOf(
                        StepUpType.EnforceVerifyGuardianMobile,
                        StepUpType.EnforceVerifyMobile
                    ).contains(message.stepUpType)) "general.biometricEnableSuccess.signout.confirm"
                else
                    "ccsi.common.verifyIdentity.failPopup.close"),
            positiveAction = { openVerifyIdentityFailPopup(onUserInteraction, getActivity) },
            negativeAction = { notifySecondaryClick(onUserInteraction) },
        ))
    }

    /**
     * Primary handler of the verify-identity dialog; unlike onPermLockCustomerCare it opens the
     * customer care URL without signing out.
     */
    private fun openVerifyIdentityFailPopup(onUserInteraction: ((DialogInteraction?) -> Boolean)?, getActivity: () -> Activity) {
        val result = onUserInteraction?.invoke(DialogInteraction.DialogButtonClick(
            DialogButton.Primary
        )) ?: false

        // A true answer means the caller handled the click, so the URL is not opened.
        if (result) {
            return
        }
        // The URL is read from localization each time the button is pressed.
        val customerCareUrl =  LocalizedStrings.getLocalizedString("ccsi.common.verifyIdentity.failPopup.url")
        getActivity().navigateToUrl(customerCareUrl, "", "")
    }
    // endregion
}
