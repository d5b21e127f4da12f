/*
 * Turns the lazy list's scroll position and the date bar item's offset into a layout snapshot,
 * then into header chrome UI state. A derived snapshot is read on each composition. When the date
 * bar is not laid out, its offset falls back to the last finite value seen. After each
 * composition, a side effect records the newest finite offset locally and in the ViewportState, so
 * a rekeyed remember is seeded from it.
 */
package searchflight.scrollhost

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import app.fare.model.TravelDirection

import com.jallenex.cxmobile.tsp_aos.utils.UiUtils

@Composable
internal fun rememberSearchFlightChromeState(
    boundType: TravelDirection,
    viewport: ViewportState
): SearchFlightHeaderChromeUiState {
    val density = LocalDensity.current
    val navBarOffsetPx = with(density) {
        (UiUtils.getStatusBarHeight() + 56.dp).roundToPx()
    }.toFloat()
    // Prefer the height measured at the top of the list; fall back to the latest measurement.
    val expandedHeaderHeightPx =
        if (viewport.stableExpandedHeaderHeightPx > 0) {
            // Only positive stable heights win, so 0 means not yet measured at the top.
            viewport.stableExpandedHeaderHeightPx
        } else {
            viewport.expandedHeaderHeightPx
        }

    val stickyDateBarKey = getDateBarKey(boundType)
    val listState = viewport.listState
    // Keyed by the date bar key, so switching direction reseeds from the viewport's stored offset,
    // which may still be NaN.
    val lastKnownOffsetPxState = remember(stickyDateBarKey) { mutableFloatStateOf(viewport.lastKnownStickyDateBarOffsetPx) }
    // derivedStateOf rereads scroll and layout info, but readers are invalidated only when the
    // resulting data class changes by equality.
    val chromeScrollSnapshotState = remember(listState, stickyDateBarKey) {
        derivedStateOf { captureChromeSnapshot(listState, stickyDateBarKey) }
    }

    val chromeScrollSnapshot = getChromeSnapshot(chromeScrollSnapshotState)
    val lastKnownOffsetPx = getLastKnownOffsetPx(lastKnownOffsetPxState)

    val stickyDateBarOffsetPx =
        resolveDateBarOffset(
            chromeScrollSnapshot.rawDateBarOffsetPx,
            if (lastKnownOffsetPx.isFinite()) lastKnownOffsetPx else viewport.lastKnownStickyDateBarOffsetPx,
            chromeScrollSnapshot.firstVisibleItemIndex,
            navBarOffsetPx,
        )
    // On item 0 the item offset is the scroll distance; past it, the full header height is added,
    // e.g. header 600 and offset 40 give 640.
    val scrollOffsetPx =
        if (chromeScrollSnapshot.firstVisibleItemIndex == 0) {
            chromeScrollSnapshot.firstVisibleItemScrollOffset.toFloat()
        } else {
            expandedHeaderHeightPx.toFloat() + chromeScrollSnapshot.firstVisibleItemScrollOffset
        }

    val layoutSnapshot = SearchFlightHeaderChromeLayoutSnapshot(
        boundType = boundType,
        firstVisibleItemIndex = chromeScrollSnapshot.firstVisibleItemIndex,
        scrollOffsetPx = scrollOffsetPx,
        expandedHeaderHeightPx = expandedHeaderHeightPx.toFloat(),
        stickyHeaderHeightPx = viewport.stickyHeaderHeightPx.toFloat(),
        navBarHeightPx = navBarOffsetPx,
        stickyDateBarOffsetPx = stickyDateBarOffsetPx,
    )
    // Runs after the composition is applied; a changed float write here can trigger one more
    // recomposition.
    SideEffect {
        getChromeSnapshot(chromeScrollSnapshotState).rawDateBarOffsetPx.let { offsetPx ->
            if (offsetPx != null && offsetPx.isFinite()) {
                setLastKnownOffsetPx(lastKnownOffsetPxState, offsetPx)
            }
        }
        // Pushes the value even when unchanged; ViewportState ignores equal or non-finite values.
        viewport.updateStickyDateBarOffset(getLastKnownOffsetPx(lastKnownOffsetPxState))
    }

    return rememberSearchFlightHeaderChromeUiState(layoutSnapshot)
}

private fun captureChromeSnapshot(
    listState: LazyListState,
    stickyDateBarKey: String,
): SearchFlightChromeScrollSnapshot {
    return SearchFlightChromeScrollSnapshot(
        firstVisibleItemIndex = listState.firstVisibleItemIndex,
        firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset,
        rawDateBarOffsetPx = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == stickyDateBarKey }?.offset?.toFloat(),
    )
}

private fun getChromeSnapshot(state: State<SearchFlightChromeScrollSnapshot>): SearchFlightChromeScrollSnapshot {
    return state.value
}

private fun getLastKnownOffsetPx(state: MutableFloatState): Float {
    return state.floatValue
}

private fun setLastKnownOffsetPx(state: MutableFloatState, offsetPx: Float) {
    state.floatValue = offsetPx
}

/**
 * Falls back in order: live offset, last known offset, then 0 if the list is past item 0, else the
 * nav bar offset; e.g. null, NaN, index 3 gives 0.
 */
private fun resolveDateBarOffset(
    rawDateBarOffsetPx: Float?,
    lastKnownOffsetPx: Float,
    firstVisibleItemIndex: Int,
    navBarOffsetPx: Float,
): Float {
    return when {
        rawDateBarOffsetPx != null && rawDateBarOffsetPx.isFinite() -> rawDateBarOffsetPx
        lastKnownOffsetPx.isFinite() -> lastKnownOffsetPx
        firstVisibleItemIndex > 0 -> 0f
        else -> navBarOffsetPx
    }
}

/**
 * The returned key is matched against visible item keys, so the list must use the same strings.
 */
private fun getDateBarKey(boundType: TravelDirection): String {
    return when (boundType) {
        TravelDirection.DEPARTING -> "departing_date_bar"
        else -> "sticky_date_bar"
    }
}
