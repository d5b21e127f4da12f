/*
 * Connects Compose content to an Android view focus manager taken from a composition local. One
 * function registers a clear-focus callback for as long as it stays composed, and a modifier
 * reports each tap on its element to the same manager.
 */
package com.jallenex.cxmobile.lrp.utils

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.dependencies.LocalAndroidViewFocusManager

@Composable
fun ListenToAndroidViewClearFocusRequest(onClearFocusRequest: () -> Unit) {
    val androidViewFocusManager = LocalAndroidViewFocusManager.current
    // Keyed only on the manager: a new manager disposes the old registration and wraps again, but
    // passing a different onClearFocusRequest alone does not re-run the effect. The lambda
    // returned by wrapRequest runs on dispose.
    DisposableEffect(androidViewFocusManager) {
        FocusDisposableEffect(androidViewFocusManager.wrapRequest(onClearFocusRequest))
    }
}

@Composable
fun Modifier.clickableToDismissAndroidViewFocus(): Modifier {
    val manager = LocalAndroidViewFocusManager.current
    // The Unit key never restarts the detector, so the manager captured when it first starts keeps
    // receiving onDismiss.
    return this.pointerInput(Unit) {
        detectTapGestures {
            manager.onDismiss()
        }
    }
}

// Runs the given callback when the effect leaves the composition.
private class FocusDisposableEffect(
    private val onDisposeEffect: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        onDisposeEffect()
    }
}
