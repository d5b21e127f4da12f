/*
 * Lays out a horizontally scrolling row whose items all share one height. In one SubcomposeLayout
 * pass it first composes every item with LocalIsMeasuringPhase true, measures each without bounds
 * and keeps the tallest height. It then composes a LazyRow fixed to that height, with
 * LocalIsMeasuringPhase false, wraps each item in a full-height, bottom-centred Box, and places
 * the result at the origin.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp

// Measures every item once to find the tallest, then renders the row with all items at that height.
@Composable
fun <T> EqualHeightLazyRow(
    items: List<T>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable (index: Int, item: T) -> Unit
) {
    SubcomposeLayout(modifier) { constraints ->
        val measureConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = Int.MAX_VALUE,
            minHeight = 0,
            maxHeight = Int.MAX_VALUE
        )
        var measuredHeight = 0
        // Every item is composed here, not just the visible ones, so cost grows with list size.
        // These placeables are only measured and never placed.
        subcompose("MeasurePhase") {
            CompositionLocalProvider(
                LocalIsMeasuringPhase provides true
            ) {
                items.forEachIndexed { index, item ->
                    itemContent(index, item)
                }
            }
        }.forEach {
            // Unbounded constraints let each item report its natural height. With an empty list,
            // measuredHeight stays 0.
            val placeable = it.measure(measureConstraints)
            if (placeable.height > measuredHeight) {
                measuredHeight = placeable.height
            }
        }

        // Clamps the height to the incoming bounds. A tallest item of 180px under a 150px max
        // gives 150, and an empty list under a 40px min gives 40.
        val rowHeight = measuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        val renderConstraints = constraints.copy(minHeight = rowHeight, maxHeight = rowHeight)

        val placeables = subcompose("RenderPhase") {
            CompositionLocalProvider(
                LocalIsMeasuringPhase provides false
            ) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().height(rowHeight.toDp()),
                    contentPadding = contentPadding,
                    horizontalArrangement = horizontalArrangement
                ) {
                    itemsIndexed(items) { index, item ->
                        Box(
                            modifier = Modifier.fillMaxHeight(),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            itemContent(index, item)
                        }
                    }
                }
            }
        }.map {
            it.measure(renderConstraints)
        }

        // Normally the only placeable is the LazyRow, so its width is used. minWidth applies only
        // if nothing was emitted.
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        layout(
            width = width,
            height = rowHeight
        ) {
            placeables.forEach {
                it.place(0, 0)
            }
        }
    }
}
