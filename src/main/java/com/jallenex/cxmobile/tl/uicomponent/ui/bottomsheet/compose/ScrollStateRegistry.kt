/*
 * Collects ScrollInfo entries from composables and reports whether at least one can still scroll.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.compose

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

class ScrollStateRegistry {
    /**
     * Snapshot-backed, so Compose readers see entries added later.
     */
    private val scrollStates: SnapshotStateList<ScrollInfo> = mutableStateListOf()

    fun canAnyScroll(): Boolean {
        if (scrollStates.isNullOrEmpty()) return false
        scrollStates.forEach {
            if (it.canScroll) return true
        }
        return false
    }

    fun registerScrollState(scrollState: ScrollInfo) {
        // Data-class equality keeps each wrapped state in the list once.
        if (scrollStates.contains(scrollState).not()) {
            scrollStates += scrollState
        }
    }
}
