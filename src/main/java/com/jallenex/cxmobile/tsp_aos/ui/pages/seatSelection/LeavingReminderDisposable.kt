/*
 * Ties a lifecycle observer to the end of a Compose effect: when the DisposableEffect ends,
 * dispose detaches the observer from its owner and clears ToastStore.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastStore

internal class LeavingReminderDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        // 从 lifecycle owner 移除观察者
        lifecycleOwner.lifecycle.removeObserver(observer)
        ToastStore.clear()

    }
}
