/*
 * Wraps either a foundation ScrollState or a LazyListState behind one sealed type, so the registry
 * asks both whether they can scroll either way.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

sealed class ScrollInfo {
    abstract val canScroll: Boolean

    /**
     * As a data class it equals any wrapper of the same state, which lets the registry skip
     * duplicates.
     */
    internal data class TraditionalScrollState(private val state: ScrollState) : ScrollInfo() {
        override val canScroll: Boolean
            get() = state.canScrollForward || state.canScrollBackward
    }

    internal data class LazyListScrollState(private val state: LazyListState) : ScrollInfo() {
        override val canScroll: Boolean
            get() = state.canScrollForward || state.canScrollBackward
    }
}
