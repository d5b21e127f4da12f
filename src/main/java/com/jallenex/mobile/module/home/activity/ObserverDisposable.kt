/*
 * Compose effect result that, on dispose, detaches the given Int observer from the observable
 * state of the fragment's view model.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

internal class ObserverDisposable(
    private val fragment: MainContainerFragment,
    private val observer: Observer<Int>
) : DisposableEffectResult {
    override fun dispose() {
        MainContainerFragment.getViewModelInstance(fragment).getObservableState().removeObserver(observer)
    }
}
