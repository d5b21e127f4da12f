/*
 * Claims the whole vertical part of every scroll and fling before the child handles it, so the
 * child only ever receives horizontal movement.
 */
package com.jallenex.cxmobile.lrp_profile_aos.extension

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class VerticalNestedScrollConsumer : NestedScrollConnection {
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // The returned offset is what this connection consumed, e.g. available (12, 30) leaves the
        // child (12, 0).
        return Offset(
            x = 0f, // Let horizontal scroll pass through
            y = available.y, // Consume vertical scroll
        )
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity(
            x = 0f,
            y = available.y, // Consume vertical fling
        )
    }
}
