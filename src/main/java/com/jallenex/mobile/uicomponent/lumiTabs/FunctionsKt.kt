/*
 * Supports a tab row by sliding and resizing the indicator under the selected tab, and by
 * measuring the row and each tab. calculateLayoutDimensions adds up the measured tab widths and
 * spacing, and finds the tallest tab. getIndividualTabConstraints divides the available width
 * equally among the tabs when fixed is true.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.max

fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier =

    composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        // Width and left edge both animate over 300 ms with linear easing, so the indicator glides
        // between tabs instead of jumping.
        val currentTabWidth by animateDpAsState(
            currentTabPosition.width,
            tween(durationMillis = 300, easing = LinearEasing)
        )
        val indicatorOffset by animateDpAsState(
            currentTabPosition.left,
            tween(durationMillis = 300, easing = LinearEasing)
        )
        // Fills the width, pins the content to the bottom-start corner, shifts it right by the
        // animated left edge in pixels, then applies the animated width.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .absoluteOffset {
                IntOffset(indicatorOffset.roundToPx(), 0)
            }
            .width(currentTabWidth)
    }



fun calculateLayoutDimensions(
    density: Density,
    constraints: Constraints,
    tabPlaceables: List<Placeable>,
    scrollable: Boolean
): Pair<Int, Int> {
    var tabRowWidth = 0
    var tabRowHeight = 0
    tabPlaceables.forEach { placeable ->
        tabRowWidth += placeable.width
        tabRowHeight = max(tabRowHeight, placeable.height)
    }
    // Adds spacing before each tab plus one more after the last, n+1 in all; for example, widths
    // 100 and 120 px with 16 px spacing give 268.
    tabRowWidth += with(density) { TabSpacing.roundToPx() } * (tabPlaceables.size + 1)

    // A non-scrollable row takes the full maximum width; the height stays that of the tallest tab.
    if (!scrollable){
        tabRowWidth = constraints.maxWidth
    }
    return tabRowWidth to tabRowHeight
}

fun getIndividualTabConstraints(
    density: Density,
    constraints: Constraints,
    tabs: List<String>,
    fixed: Boolean
): Constraints {
    val padding = with(density) { TabSpacing.roundToPx() }
    val equalSize = if (!fixed){
        constraints
    } else{
        val padding = padding * (tabs.size + 1)
        // For example, with maxWidth 400, spacing 10 and three tabs, (400 - 40) / 3 gives 120 px
        // per tab; coerceAtLeast stops a negative width.
        val tabMaxWidth = (constraints.maxWidth - padding).coerceAtLeast(0)/tabs.size
        // Caps minWidth at the new maxWidth so the copied constraints keep min ≤ max.
        constraints.copy(
            minWidth = constraints.minWidth.coerceAtMost(tabMaxWidth),
            maxWidth = tabMaxWidth
        )
    }
    return equalSize
}
