/*
 * Claims the whole horizontal part of every scroll and fling before the child handles it, so the
 * child only ever receives vertical movement.
 */
package com.jallenex.cxmobile.lrp_profile_aos.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class HorizontalNestedScrollConsumer : NestedScrollConnection {
    /**
     * The returned offset is what this connection consumed; the child scrolls with what remains,
     * e.g. available (12, 30) leaves the child (0, 30).
     */
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return Offset(
            x = available.x, // Consume horizontal scroll
            y = 0f, // Let vertical scroll pass through
        )
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity(
            x = available.x, // Consume horizontal fling
            y = 0f,
        )
    }
}
