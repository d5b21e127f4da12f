/*
 * Shows a toast for the opt-in state: a success status with a non-empty message gets the success
 * preset, a failure status with a non-blank message gets the plain toast, and any other status
 * shows nothing.
 */
package com.jallenex.mobile.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager.CpcOptInState

@Composable
fun SettingNotificationComposeActivity.NotificationStatusToastEffect(
    lumiToastController: LumiToastView.Controller,
    cpcOptInState: State<CpcOptInState>,
) {
    // Keyed on the State holder, not its value, so the effect restarts only when a different
    // holder is passed, and the value is read once when it starts.
    LaunchedEffect(cpcOptInState) {
        val state = cpcOptInState.value.copy()
        when (state.status) {
            CpcOptInState.CpcOptInStatus.Success -> {
                // Success checks emptiness while failure checks blankness, so a message of "  "
                // still toasts on success but not on failure.
                if (state.message.isNotEmpty()) {
                    showSuccessToast(state, lumiToastController)
                }
            }
            CpcOptInState.CpcOptInStatus.Failure -> {
                if (state.message.isNotBlank()) {
                    showFailureToast(state, lumiToastController)
                }
            }
            else -> {
                // no-op
            }
        }
    }
}

private fun SettingNotificationComposeActivity.showSuccessToast(
    state: CpcOptInState,
    lumiToastController: LumiToastView.Controller,
) {
    lumiToastController.show(
        content = {
            LumiToastView(
                preset = LumiToastView.Preset.Success,
                title = state.message,
            )
        },
    )
}

private fun SettingNotificationComposeActivity.showFailureToast(
    state: CpcOptInState,
    lumiToastController: LumiToastView.Controller,
) {
    // No preset is passed here, so LumiToastView's own default preset applies.
    lumiToastController.show(
        content = {
            LumiToastView(
                title = state.message,
            )
        },
    )
}
