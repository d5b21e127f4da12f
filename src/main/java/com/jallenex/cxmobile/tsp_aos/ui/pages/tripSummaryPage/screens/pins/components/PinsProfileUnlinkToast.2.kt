package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.uicomponent.lumiToast.LumiToast
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastPreset
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.lumiToast.localToastController
import localization.LocalizedStrings

/**
 * Shows the profile unlink toast when the state asks for it.
 *
 */
@Composable
fun PinsProfileUnlinkToast(
    state: State<PinsProfileState>,
    onDismiss: (() -> Unit)? = null
) {
    val controller = localToastController.current

    // Keyed on the flag, so the effect reruns only when it flips; a true value that stays true
    // shows the toast once.
    LaunchedEffect(state.value.isShowToast()) {
        // The flag is checked again inside the effect, so a flip to false starts the effect but
        // shows nothing.
        if (state.value.isShowToast() &&
            ApiCaller.bookingContext.featureToggles.isProfileUnlinkToastEnabled) {
            // returnFunc runs onDismiss when the timed toast closes; a null onDismiss makes this a
            // no-op.
            controller.show(
                toast = LumiToastView.TimeoutDismiss(),
                returnFunc = {
                    onDismiss?.invoke()
                },
            ) {
                LumiToast(
                    presetType = LumiToastPreset.success,
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.profile.successMessage")
                )
            }
        }
    }
}
