/*
 * Shows the toasts held in ToastStore and drives each one's lifecycle. ToastHost reads
 * ToastStore.toasts and draws every toast in one shared Box, where each toast fades in and out
 * over 300 ms. While a toast is visible, AutoDismissEffect waits the dismiss time and then calls
 * ToastStore.hide. Once the toast is no longer visible, RemovalEffect waits 300 ms for the
 * fade-out and then calls ToastStore.remove.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.toastHost

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import kotlinx.coroutines.delay

@Composable
fun AnimatedToastItem(toast: ToastState, autoDismissTimeMillis: Long) {
    AnimatedVisibility(
        visible = toast.isVisible,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        LumiToastView(
            modifier = Modifier
                .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space8),
            preset = if (toast.isSuccess) LumiToastView.Preset.Success else LumiToastView.Preset.Neutral,
            title = toast.message,
            subtitle = toast.actionButtonText,
            onButtonClick = toast.onActionButtonClick
        )
    }

    AutoDismissEffect(toast.id, toast.isVisible, autoDismissTimeMillis)
    RemovalEffect(toast.id, toast.isVisible)
}

@Composable
fun AutoDismissEffect(toastId: String, isVisible: Boolean, autoDismissTimeMillis: Long) {
    // The effect is keyed on id and visibility, so a change to either cancels the pending timer
    // and restarts it. With the default 5000 ms, a toast hides five seconds after it becomes
    // visible.
    LaunchedEffect(toastId, isVisible) {
        if (isVisible) {
            delay(autoDismissTimeMillis)
            if (isVisible) {
                ToastStore.hide(toastId)
            }
        }
    }
}

@Composable
fun RemovalEffect(toastId: String, isVisible: Boolean) {
    // This reruns each time visibility flips. A hidden toast stays in the store until this delay
    // ends.
    LaunchedEffect(isVisible) {
        if (!isVisible) {
            // Wait for fade out animation to complete
            delay(300)
            ToastStore.remove(toastId)
        }
    }
}

@Composable
fun ToastHost(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopCenter,
    autoDismissTimeMillis: Long = 5000L,
) {
    val toasts = ToastStore.toasts

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = alignment
    ) {
        toasts.forEach { toast ->
            key(toast.id) {
                AnimatedToastItem(
                    toast = toast,
                    autoDismissTimeMillis = autoDismissTimeMillis
                )
            }
        }
    }
}
