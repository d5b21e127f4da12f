/*
 * Shows a notification-style message built from an InformationBannerState's title, message and
 * link text, and passes link taps and close taps straight to the caller's onAction and onClose.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppConstants
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import rewards.voucher.InformationBannerState

@Composable
internal fun InformationBanner(
    state: InformationBannerState,
    onAction: () -> Unit,
    onClose: () -> Unit
) {
    // The horizontal padding goes on first and the bottom padding is added after it, so the banner
    // is inset at both sides and has space only below it.
    LumiMessageView(modifier = Modifier.padding(horizontal = AppConstants.padding24).padding(bottom = AppConstants.padding16),
        preset = LumiMessageViewPreset.notification,
        title = state.title,
        message = state.message,
        link = state.linkString,
        onLinkClick = onAction,
        onCloseClick = onClose)
}
