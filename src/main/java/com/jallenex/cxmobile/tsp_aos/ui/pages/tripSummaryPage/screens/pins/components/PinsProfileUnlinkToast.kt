package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import localization.LocalizedStrings

/**
 * Holds the toast content shown after a pins profile is unlinked.
 */
object PinsProfileUnlinkToast {

    /**
     * The bottom padding of 82 dp lifts the toast above the bottom of the screen. The text is
     * looked up by localization key each time the toast is composed.
     */
    val content: @Composable (LumiToastView.Controller.Context) -> Unit = {
        LumiToastView(
            modifier = Modifier.padding(bottom = 82.dp),
            text = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.unlink.toast"))
    }
}
