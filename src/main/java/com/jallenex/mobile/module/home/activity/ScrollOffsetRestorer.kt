/*
 * Jumps without animation to the list's first item, shifted by the saved pixel offset read at the
 * moment of the call.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal class ScrollOffsetRestorer(
    private val lazyListState: LazyListState,
    private val savedScrollOffset: State<Int>
) {
    suspend operator fun invoke() {
        lazyListState.scrollToItem(0, savedScrollOffset.value)
    }
}
