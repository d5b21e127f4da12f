package app.booking3

import android.view.Window

object ImmersiveUiHelper {

    @JvmStatic
    fun setImmersiveMode(window: Window) {
        val decorView = window.getDecorView()
        // layout stable, hide navigation and fullscreen layout flags
        decorView.systemUiVisibility = 0x700
    }
}
