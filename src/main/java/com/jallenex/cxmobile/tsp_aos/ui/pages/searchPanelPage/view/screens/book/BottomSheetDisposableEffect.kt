/*
 * Cleanup object for a Compose DisposableEffect: when the effect leaves composition or restarts,
 * dispose clears the manager's current bottom sheet and detaches the observer from the lifecycle.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripBottomSheetManager

class BottomSheetDisposableEffect(
    private val bottomSheetManager: BookTripBottomSheetManager,
    private val lifecycle: Lifecycle,
    private val lifecycleObserver: LifecycleObserver
) : DisposableEffectResult {

    override fun dispose() {
        bottomSheetManager.resetCurrentShowingBottomSheet()
        // Without this the observer would keep getting lifecycle events after the effect ends.
        lifecycle.removeObserver(lifecycleObserver)
    }

}
