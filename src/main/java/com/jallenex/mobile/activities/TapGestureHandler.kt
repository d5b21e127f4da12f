/*
 * Tap handler for the marketing toggle: each tap makes the activity apply the marketing status the
 * State holds at that moment.
 */
package com.jallenex.mobile.activities

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.jallenex.mobile.viewModel.notification.MarketingToggleStatus

class TapGestureHandler(
    private val activity: SettingNotificationComposeActivity,
    private val latestMarketingStatus: State<MarketingToggleStatus>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { applyLatestMarketingStatus(activity, latestMarketingStatus, it) },
        )
    }

    private fun applyLatestMarketingStatus(
        activity: SettingNotificationComposeActivity,
        latestMarketingStatus: State<MarketingToggleStatus>,
        offset: Offset,
    ) {
        // Reading value on each tap picks up changes made after this handler was built, since it
        // keeps the State holder rather than a copied value.
        activity.applyMarketingToggle(
            latestMarketingStatus.value,
        )
    }
}
