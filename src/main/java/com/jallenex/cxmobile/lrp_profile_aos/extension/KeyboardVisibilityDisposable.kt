package com.jallenex.cxmobile.lrp_profile_aos.extension

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposable handle that removes the registered [ViewTreeObserver.OnGlobalLayoutListener] when the effect is disposed.
 */
class KeyboardVisibilityDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : DisposableEffectResult {

    /**
     * Uses the same listener instance that was added; removal matches by identity, so a new lambda
     * here would remove nothing.
     */
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
