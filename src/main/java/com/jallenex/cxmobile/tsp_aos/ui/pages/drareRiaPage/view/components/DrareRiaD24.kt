/*
 * Shows the selected panel's message state from DrareRiaState as a notification-style banner with
 * no close button, 16 dp below the preceding content. Nothing is drawn when no panel is selected
 * or the panel has no message state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset

/**
 * Yields null when there is no selected panel or its messageState is null. The read happens inside
 * derivedStateOf, which is what makes it tracked.
 */
private fun getNotification(
    state: State<DrareRiaState>,
) = state.value.selectedPanel?.messageState

@Composable
fun DrareRiaD24(state: State<DrareRiaState>) {
    // derivedStateOf reads state inside the lambda, so this composable recomposes only when the
    // selected panel's message state changes, not on every DrareRiaState update; remember
    // keeps one derived instance across recompositions.
    val notification by
        remember {
            derivedStateOf {
                getNotification(state)
            }
        }
    notification.also { notificationItem ->
        if (notificationItem == null) return
        LumiMessageView(
            Modifier.padding(top = 16.dp),
            LumiMessageViewPreset.notification,
            title = notificationItem.title.orEmpty(),
            message = notificationItem.message.orEmpty(),
            containerColor = DesignSystem.colors.backgroundNeutralLightgray,
            onCloseClick = null,
        )
    }
}
