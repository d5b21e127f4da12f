/*
 * Jumps a lazy list to its first item without animation; scrollToTop must run in a coroutine.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen

import androidx.compose.foundation.lazy.LazyListState

class ScrollToTopEffect(private val lazyListState: LazyListState) {
    suspend fun scrollToTop() {
        lazyListState.scrollToItem(0)
    }
}
