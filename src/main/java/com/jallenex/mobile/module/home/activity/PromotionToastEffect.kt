/*
 * Chooses the toast's bottom offset from whether the promotion page is showing, then shows a
 * success or failure toast for opt-in states whose message is not blank. A failure toast shown
 * away from the promotion page adds a try-again action. That action reopens the update dialog,
 * bumps the fragment's promotionPageRefreshTrigger when the dialog's callback runs, and records a
 * Tealium action. Any other status shows nothing.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager

/**
 * Shows the CPC opt-in result toast for the given state.
 */
suspend fun PromotionToastEffect(
    showPromotionPage: Boolean,
    toastPromotionPageBottomOffset: Dp,
    toastNavigationBarBottomOffset: Dp,
    toastState: CpcNotificationOptInManager.CpcOptInState,
    toastController: LumiToastView.Controller,
    fragment: MainContainerFragment,
) {
    val toastBottomOffset = if (showPromotionPage) {
        toastPromotionPageBottomOffset
    } else {
        toastNavigationBarBottomOffset
    }
    val currentState = toastState.copy()

    // A blank message, whether empty or whitespace only, shows no toast, whatever the status.
    if (currentState.message.isBlank()) return

    when (currentState.status) {
        CpcNotificationOptInManager.CpcOptInState.CpcOptInStatus.Success -> {
            toastController.show(
                bottomOffset = toastBottomOffset,
            ) { SuccessToastContent(currentState, this) }
        }
        CpcNotificationOptInManager.CpcOptInState.CpcOptInStatus.Failure -> {
            toastController.show(
                bottomOffset = toastBottomOffset,
            ) {
                FailureToastContent(showPromotionPage, currentState, fragment, this)
            }
        }
        else -> Unit
    }
}


private fun MainContainerFragment.retryCpcOptIn() {
    // The refresh counter is raised only inside the dialog's callback, not when the button is
    // tapped.
    showUpdateDialog(CpcNotificationOptInManager.SOURCE_FROM_OTHER) {
        incrementPromotionPageRefresh()
    }
    TealiumTracker.trackNativeAction(
        actionType = "CPC_NOTIFICATION_ERROR_TOAST::TRY_AGAIN::LINK",
        pageName = "APP/GENERAL/HOME-SCREEN"
    )
}

private fun MainContainerFragment.incrementPromotionPageRefresh() {
    // Raises the counter by one per call, for example from 0 to 1, so each retry gives observers
    // of promotionPageRefreshTrigger a new value.
    promotionPageRefreshTrigger.intValue += 1
}


@Composable
private fun SuccessToastContent(toastState: CpcNotificationOptInManager.CpcOptInState, context: LumiToastView.Controller.Context) {
    LumiToastView(
        preset = LumiToastView.Preset.Success,
        title = toastState.message
    )
}

@Composable
private fun FailureToastContent(
    showPromotionPage: Boolean,
    toastState: CpcNotificationOptInManager.CpcOptInState,
    fragment: MainContainerFragment,
    context: LumiToastView.Controller.Context
) {
    // On the promotion page the failure toast shows only the message; elsewhere it adds a
    // localized call to action that runs retryCpcOptIn.
    if (showPromotionPage) {
        LumiToastView(title = toastState.message)
    } else {
        LumiToastView(
            title = toastState.message,
            subtitle = MessageHandler.localized("general.settingsPage.MarketingOptin.failToastOnOtherPagesCTA"),
            onButtonClick = { fragment.retryCpcOptIn() }
        )
    }
}
