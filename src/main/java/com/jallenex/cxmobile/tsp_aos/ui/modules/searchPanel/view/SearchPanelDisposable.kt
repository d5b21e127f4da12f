package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.searchpanel.bottomsheet.SearchPanelBottomSheetManager

/**
 * Releases the pointer lock, dismisses the bottom sheet and removes the lifecycle observer when disposed.
 */
internal class SearchPanelDisposable(
    private val releasePointerLock: () -> Unit,
    private val bottomSheetManager: SearchPanelBottomSheetManager,
    private val lifecycle: Lifecycle,
    private val lifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // The lock is released first so the main layer does not stay blocked after the panel
        // leaves composition.
        releasePointerLock()
        bottomSheetManager.hideAllBottomSheets()
        // Removing the observer stops OnResume intents from reaching a module that is no longer
        // shown.
        lifecycle.removeObserver(lifecycleObserver)
    }
}
