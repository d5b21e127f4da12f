/*
 * Serves as the cleanup result of a Compose DisposableEffect, removing a registered screen capture
 * callback from the activity when the effect is disposed.
 */
package com.jallenex.mobile.olss.olci.mbp

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

// Unregisters the screen capture callback; failures are ignored
class ScreenCaptureCallbackEffect(
    private val activity: Activity,
    private val callback: Activity.ScreenCaptureCallback
) : DisposableEffectResult {
    override fun dispose() {
        try {
            // The callback must be the same instance that was registered on this activity.
            activity.unregisterScreenCaptureCallback(callback)
        } catch (e: Exception) { }
    }
}
