package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.platform.AbstractComposeView

object ComposeUiUtils {
    /**
     * Does nothing on a null or detached view; otherwise disposes and recreates the composition so
     * content is rebuilt.
     */
    fun AbstractComposeView?.reCreateContent() {
        if (this == null) return

        if (this.isAttachedToWindow) {
            this.disposeComposition()
            this.createComposition()
        }
    }

    /** The same rebuild, called with the view as the argument. */
    @JvmName("reCreateContentOf")
    fun reCreateContent(view: AbstractComposeView?) = view.reCreateContent()
}
