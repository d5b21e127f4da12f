/*
 * Builds a horizontally scrolling tab row on top of SubcomposeLayout. Tabs are subcomposed first
 * and all measured to one shared height, then placed side by side after a leading edge padding.
 * Their left edges and widths are recorded as a list of BaseScrollableTabPosition. That list is
 * passed to the indicator, which is subcomposed afterwards and measured to the full row size.
 * After placement, a TabRowScroller is asked to scroll toward the selected tab. The default
 * indicator is a 3dp black bar that animates to the selected tab's left edge and width.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun BaseScrollableTabRow(
    selectedTabIndex: Int,
    edgePadding: Dp = 0.dp,
    containerColor: Color = Color.Transparent,
    indicator: @Composable (tabPositions: List<BaseScrollableTabPosition>) -> Unit =
        @Composable { tabPositions ->
            tabPositions.getOrNull(selectedTabIndex)?.let {
                // Always true for the default indicator, so it glides between tabs instead of
                // jumping.
                val doAnimation = true
                // placeTabs measures this Box to the full row size. The modifier then shrinks it
                // to the tab's width and 3dp and pins it to the bottom-left before shifting it
                // right.
                Box(
                    Modifier
                        .dateTabIndicatorOffset(it, doAnimation)
                        .height(3.dp) // indicator height
                        .background(Color.Black) //indicator color
                )
            }
        },
    tabs: @Composable () -> Unit
) {
    // Remembered here so the position survives recomposition. The same state drives both
    // horizontalScroll and the TabRowScroller.
    val scrollState = rememberScrollState()
    BaseScrollableTabRowSubComposeImpl(selectedTabIndex, edgePadding, containerColor, indicator, tabs, scrollState)
}

@Composable
fun BaseScrollableTabRowSubComposeImpl(selectedTabIndex: Int, edgePadding: Dp, containerColor: Color, indicator: @Composable (tabPositions: List<BaseScrollableTabPosition>) -> Unit,
                                       tabs: @Composable () -> Unit, scrollState: ScrollState) {

    Surface(
        color = containerColor,
    ) {
        subComposeScrollableTabRow(
            state = scrollState,
            edgePadding = edgePadding,
            content = tabs,
            indicator = indicator,
            selectedTabIndex = selectedTabIndex,
        )
    }
}

/**
 * Animated offset modifier for the currently selected date tab.
 */
fun Modifier.dateTabIndicatorOffset(
    currentTabPosition: BaseScrollableTabPosition,
    doAnim: Boolean
): Modifier = composed {
    // Without animation, the indicator takes the selected tab's width and left edge immediately.
    var indicatorWidth: Dp = currentTabPosition.width
    var indicatorOffset: Dp = currentTabPosition.left
    if (doAnim) {
        // The target changes whenever a different tab is selected. Each animation then moves from
        // its current value to the new one over 250ms.
        val indicatorWidthAnimatable = animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing,
            ),
            label = "dateTabWidthAnimation"
        )
        indicatorWidth = indicatorWidthAnimatable.value
        val indicatorOffsetAnimatable = animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            ),
            label = "dateIndicatorOffsetAnimation"
        )
        indicatorOffset = indicatorOffsetAnimatable.value
    }

    // fillMaxWidth takes the whole fixed width. wrapContentSize(BottomStart) then lets the rest of
    // the chain be smaller and sit at the bottom-left. The offset converts Dp to pixels, so a left
    // of 48.dp at density 2 shifts the bar 96px.
    this
        .fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset { IntOffset(indicatorOffset.roundToPx(), 0) }
        .width(indicatorWidth)
}

@Composable
private fun subComposeScrollableTabRow(
    state: ScrollState,
    edgePadding: Dp,
    content: @Composable () -> Unit,
    indicator: @Composable (tabPositions: List<BaseScrollableTabPosition>) -> Unit,
    selectedTabIndex: Int,
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on both values, so a new scroller is built only when the scroll state or the coroutine
    // scope changes.
    val scrollableTabRowScroller = remember(state, coroutineScope) {
        TabRowScroller(
            scrollState = state,
            coroutineScope = coroutineScope
        )
    }
    // horizontalScroll lets the content grow wider than the viewport. wrapContentSize(CenterStart)
    // keeps a narrower row at the start edge.
    SubcomposeLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(state)
            .clipToBounds()
    ) { constraints ->
        measureTabs(
            edgePadding,
            content,
            scrollableTabRowScroller,
            selectedTabIndex,
            indicator,
            this,
            constraints,
        )
    }
}

private fun measureTabs(
    edgePadding: Dp,
    content: @Composable () -> Unit,
    scrollableTabRowScroller: TabRowScroller,
    selectedTabIndex: Int,
    indicator: @Composable (tabPositions: List<BaseScrollableTabPosition>) -> Unit,
    measureScope: SubcomposeMeasureScope,
    constraints: Constraints,
): MeasureResult{
    val edgePaddingPx = with(measureScope) { edgePadding.roundToPx() }
    // Tabs get their own slot id, so the indicator subcomposed later does not replace them.
    val tabMeasurables = measureScope.subcompose(TabBarState.Tabs, content)

    // Row height is the tallest tab's max intrinsic height at unbounded width. For example, tabs
    // of 40px and 48px give 48px; with no tabs it stays 0.
    var maxTabHeight = 0
    tabMeasurables.forEach {
        maxTabHeight = maxOf(maxTabHeight, it.maxIntrinsicHeight(Int.MAX_VALUE))
    }

    val layoutHeight = maxTabHeight
    // Every tab is forced to the same height. Width constraints pass through unchanged, so each
    // tab keeps its own width.
    val tabPlaceables = tabMeasurables.map {
        it.measure(
            constraints.copy(
                minHeight = layoutHeight,
                maxHeight = layoutHeight
            )
        )
    }

    // Padding on both sides plus all tab widths. For example, 16px padding with tabs of 100px and
    // 80px gives 32 + 180 = 212px.
    val layoutWidth = tabPlaceables.fold(edgePaddingPx * 2) { sum, placeable -> sum + placeable.width }

    return measureScope.layout(layoutWidth, layoutHeight) {
        placeTabs(
            edgePaddingPx,
            tabPlaceables,
            measureScope,
            scrollableTabRowScroller,
            selectedTabIndex,
            indicator,
            layoutWidth,
            layoutHeight,
            this,
        )
    }
}

private fun placeTabs(
    edgePaddingPx: Int,
    tabPlaceables: List<Placeable>,
    measureScope: SubcomposeMeasureScope,
    scrollableTabRowScroller: TabRowScroller,
    selectedTabIndex: Int,
    indicator: @Composable (tabPositions: List<BaseScrollableTabPosition>) -> Unit,
    layoutWidth: Int,
    layoutHeight: Int,
    placementScope: Placeable.PlacementScope,
) {
    // Starts after the leading padding and advances by each tab's width. With 16px padding and
    // widths 100 and 80, the lefts are 16 and 116.
    var left = edgePaddingPx
    val tabPositions = mutableListOf<BaseScrollableTabPosition>()
    tabPlaceables.forEachIndexed { _, placeable ->
        placementScope.apply {
            placeable.placeRelative(left, 0)
        }
        // Positions are stored in Dp and in tab order, so a list index equals the tab index the
        // indicator looks up.
        tabPositions += with(measureScope) {
            BaseScrollableTabPosition(
                left = left.toDp(),
                width = placeable.width.toDp()
            )
        }
        left += placeable.width
    }

    // Subcomposed during placement because it needs the tab positions gathered above.
    val indicatorPlaceables = measureScope.subcompose(TabBarState.Indicator) {
        indicator(tabPositions)
    }.map {
        // Fixed to the whole row so the indicator can position itself anywhere inside it.
        it.measure(
            Constraints.fixed(
                layoutWidth,
                layoutHeight
            )
        )
    }

    indicatorPlaceables.forEach { placeable ->
        placementScope.apply {
            // Placed after the tabs, so it is drawn over them.
            placeable.placeRelative(0, 0)
        }
    }

    // Runs on every placement pass, using the freshly computed positions and the edge padding.
    scrollableTabRowScroller.scrollToSelectedTab(
        measureScope,
        edgePaddingPx,
        tabPositions,
        selectedTabIndex
    )
}
