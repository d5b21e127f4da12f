/*
 * Chooses which visible carousel item to snap to and how far to scroll to align it.
 * CarouselSnapLayoutInfoProvider calls getTarget first, then passes the result to getSnapOffset.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * For zero or positive velocity this picks the first item starting at or after the viewport start.
 * For negative velocity it picks the last item starting at or before it. Returns null if no item
 * qualifies.
 */
internal fun getTarget(layoutInfo: LazyListLayoutInfo, velocity: Float): LazyListItemInfo? =
    if (velocity >= 0f) {
        layoutInfo.visibleItemsInfo.firstOrNull { it.offset >= 0f }
    } else {
        layoutInfo.visibleItemsInfo.asReversed().firstOrNull { it.offset <= 0 }
    }

/**
 * With a single item, index 0 is also the last, so the first branch wins. Last item: offset 500,
 * size 300, viewportEnd 720, afterPadding 16 gives 96. Middle item: offset 120, viewportStart 0,
 * spacing 16 gives 104.
 */
internal fun getSnapOffset(layoutInfo: LazyListLayoutInfo, target: LazyListItemInfo): Float = when (target.index) {
    layoutInfo.totalItemsCount - 1 -> target.offset - layoutInfo.viewportEndOffset + target.size + layoutInfo.afterContentPadding
    0 -> target.offset - layoutInfo.beforeContentPadding - layoutInfo.mainAxisItemSpacing
    else -> target.offset - layoutInfo.viewportStartOffset - layoutInfo.mainAxisItemSpacing
}.toFloat()
