/*
 * If the trigger state is true, this starts ScrollBackAnimation in the given scope and then asks
 * the home view model to reset the trigger; otherwise it does nothing.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTopEffect(
    private val coroutineScope: CoroutineScope,
    private val fragment: HomeScreenRevampFragment,
    private val scrollToTopTrigger: State<Boolean>,
    private val lazyListState: LazyListState
) {
    suspend operator fun invoke() {
        if (scrollToTopTrigger.value) {
            coroutineScope.launch {
                ScrollBackAnimation(lazyListState)()
            }
            // This is reached before the animation finishes, because launch returns without
            // waiting for the new coroutine.
            fragment.homeViewModel.resetScrollToTop()
        }
    }
}
