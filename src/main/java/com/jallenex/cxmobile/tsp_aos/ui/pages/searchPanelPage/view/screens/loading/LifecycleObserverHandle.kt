/*
 * Cleans up after the loading screen's disposable effect when it leaves composition. It cancels
 * the delayed callback that was last posted, if any, and then detaches the lifecycle observer from
 * its owner.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val curCallback: Ref.ObjectRef<Runnable?>,
    private val handler: Handler
) : DisposableEffectResult {
    override fun dispose() {
        // If this were skipped, a navigation or finish posted with a delay could still run after
        // the screen has gone.
        curCallback.element?.let(handler::removeCallbacks)
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
