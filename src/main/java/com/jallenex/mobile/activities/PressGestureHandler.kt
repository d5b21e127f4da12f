/*
 * Drag handler for the marketing toggle: each drag movement is consumed, and when the drag ends
 * the activity applies the marketing status the State holds at that moment. The State holder is
 * kept rather than a copied value, so changes made during the drag are picked up.
 */
package com.jallenex.mobile.activities

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.jallenex.mobile.viewModel.notification.MarketingToggleStatus

class PressGestureHandler(
    private val activity: SettingNotificationComposeActivity,
    private val latestMarketingStatus: State<MarketingToggleStatus>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = { applyLatestMarketingStatus(activity, latestMarketingStatus) },
            onDrag = { change, dragAmount -> consumePointerChange(change, dragAmount) },
        )
    }

    private fun consumePointerChange(change: PointerInputChange, dragAmount: Offset) {
        // Consuming each move stops parent scrollables and other detectors from also reacting to
        // the drag.
        change.consume()
    }

    private fun applyLatestMarketingStatus(
        activity: SettingNotificationComposeActivity,
        latestMarketingStatus: State<MarketingToggleStatus>,
    ) {
        activity.applyMarketingToggle(
            latestMarketingStatus.value,
        )
    }
}
