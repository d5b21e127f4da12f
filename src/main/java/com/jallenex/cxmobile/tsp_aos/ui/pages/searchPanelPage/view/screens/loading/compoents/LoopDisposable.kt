/*
 * Tears down the promotion loop when its Compose effect is disposed: pending posts of the runnable
 * are removed from the handler and the lifecycle observer is detached, so no tick fires
 * afterwards.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.compoents

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LoopDisposable(
    val handler: Handler,
    val runnable: LoopRunnable,
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        handler.removeCallbacks(runnable)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
