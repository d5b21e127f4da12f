/*
 * Animates a lazy list backward by its first visible item's pixel offset, so that item's top edge
 * lines up with the start of the viewport.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.jallenex.mobile.module.home.viewModel.HomeNavigationHelper

internal class ScrollBackAnimation(
    private val lazyListState: LazyListState
) {
    suspend operator fun invoke() {
        val currentOffset = lazyListState.firstVisibleItemScrollOffset
        // A zero offset means the list is already aligned, so no animation runs; for example, an
        // offset of 120 scrolls by -120 over the helper's duration.
        if (currentOffset > 0) {
            lazyListState.animateScrollBy(
                value = -currentOffset.toFloat(),
                animationSpec = tween(durationMillis = HomeNavigationHelper.getScrollDuration())
            )
        }
    }
}
