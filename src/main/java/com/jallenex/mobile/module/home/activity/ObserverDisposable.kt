package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.k0_2

internal class ObserverDisposable(
    private val fragment: MainContainerFragment,
    private val observer: k0_2
) : DisposableEffectResult {
    override fun dispose() {
        // Detaches the observer from the view model's observable state when the effect leaves
        // composition, so it stops receiving updates.
        MainContainerFragment.getViewModelInstance(fragment).getObservableState().p(observer)
    }
}
