package com.jallenex.mobile.olss.olci.lounge

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToTopCoroutine(
    private val lazyListState: LazyListState,
) {
    /**
     * Must be called from a coroutine because scrolling the list suspends.
     */
    suspend operator fun invoke() {
        // Scroll back to the first item
        lazyListState.scrollToItem(0)
    }
}
