/*
 * Animates a lazy list back to index 0; it must be called from a coroutine.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToFirstItem(scrollState: LazyListState) {
    scrollState.animateScrollToItem(0)
}
