package com.jallenex.mobile.olss.olci.mbp

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

// Puts the window's screen brightness back to the value it had before
class BrightnessRestoreEffect(
    private val window: Window,
    private val originalBrightness: Float
) : DisposableEffectResult {
    override fun dispose() {
        val attributes = window.attributes
        attributes.screenBrightness = originalBrightness
        // The attributes must be assigned back, because changing the fetched copy alone does not
        // update the window.
        window.attributes = attributes
    }
}
