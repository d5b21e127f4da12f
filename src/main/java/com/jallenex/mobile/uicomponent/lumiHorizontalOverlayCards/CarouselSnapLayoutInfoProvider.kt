/*
 * Snap rules for a LazyList carousel: the approach offset uses the interface default, and the
 * final snap distance comes from getTarget and getSnapOffset applied to the list's current
 * layoutInfo.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState

class CarouselSnapLayoutInfoProvider(
    private val lazyListState: LazyListState,
) : SnapLayoutInfoProvider {
    override fun calculateApproachOffset(initialVelocity: Float, decayOffset: Float) =
        super.calculateApproachOffset(initialVelocity, decayOffset)

    override fun calculateSnapOffset(velocity: Float): Float {
        val layoutInfo = lazyListState.layoutInfo
        // An empty viewport, or no qualifying target, yields 0f, meaning no extra snap movement.
        if (layoutInfo.visibleItemsInfo.isEmpty()) return 0f
        val target = getTarget(layoutInfo, velocity) ?: return 0f
        return getSnapOffset(layoutInfo, target)
    }
}
