/*
 * When its effect leaves composition or restarts, this saves only the first visible item's pixel
 * offset in the home view model, not its index.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

internal class ScrollPositionSaver(
    private val fragment: HomeScreenRevampFragment,
    private val lazyListState: LazyListState
) : DisposableEffectResult {
    override fun dispose() {
        fragment.homeViewModel.saveScrollPosition(lazyListState.firstVisibleItemScrollOffset)
    }
}
