/*
 * Shows a timed toast with the localized pins-page unlink message when the pins profile state sets
 * isShowToast and the booking context's feature toggle allows it. The toast body is kept in the
 * PinsProfileUnlinkToast object. The composable of the same name obtains the toast controller from
 * the composition and calls show inside a LaunchedEffect. The caller's onDismiss runs when the
 * toast closes.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsProfileState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import localization.LocalizedStrings

object PinsProfileUnlinkToast {

    /**
     * The 82.dp bottom padding lifts the toast above content anchored to the bottom of the screen.
     */
    val content: @Composable (LumiToastView.Controller.Context) -> Unit = {
        LumiToastView(
            modifier = Modifier.padding(bottom = 82.dp),
            title = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.unlink.toast"))
    }
}

/**
 * Shows the profile unlink toast when the state asks for it.
 *
 */
@Composable
fun PinsProfileUnlinkToast(
    state: State<PinsProfileState>,
    onDismiss: (() -> Unit)? = null
) {
    val controller = LocalToastController.current

    // The effect is keyed on isShowToast, so it runs again only when that flag changes.
    // Recompositions while the flag stays true do not show the toast again.
    LaunchedEffect(state.value.isShowToast) {
        if (state.value.isShowToast &&
            ApiCaller.bookingContext.featureToggles.isProfileUnlinkToastEnabled) {
            // onDismiss runs when the timed toast closes; a null onDismiss makes this a no-op.
            controller.show(
                timeoutDismiss = LumiToastView.TimeoutDismiss(),
                onDismiss = {
                    onDismiss?.invoke()
                },
            ) {
                // this is the controller context that show supplies to the content block, and it
                // is passed on to the shared toast body.
                PinsProfileUnlinkToast.content(this)
            }
        }
    }
}
