/*
 * Lays out content inside a window whose size comes from the incoming minimum constraints. Each
 * child is measured without limits and placed by the given alignment within that window. Clipping
 * then hides whatever extends past the window, so an oversized child shows only its aligned part.
 * The preview shows a 100dp gradient square seen through a 100x40dp window.
 */
package com.jallenex.mobile.uicomponent.windowBox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

// Children are measured without limits and keep their own size inside the clipped box.
private val UnboundedConstraints = Constraints()

@Composable
fun WindowBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit,
) {
    // The policy is rebuilt only when alignment changes, so it is reused across recompositions.
    val measurePolicy = remember(alignment) {
        // The window size uses only the minimum constraints, so without a size from the modifier
        // it can shrink to zero.
        MeasurePolicy { measurables, constraints ->
            val size = IntSize(constraints.minWidth, constraints.minHeight)
            val placeables = measurables.map { it.measure(UnboundedConstraints) }
            layout(size.width, size.height) {
                // With Center, a 100x100 child in a 100x40 window is offset by (0, -30), which
                // shows its middle band.
                placeables.forEach { placeable ->
                    placeable.place(
                        alignment.align(IntSize(placeable.width, placeable.height), size, layoutDirection)
                    )
                }
            }
        }
    }
    // clipToBounds cuts off children that draw beyond the window.
    Layout(
        content = content,
        modifier = modifier.clipToBounds(),
        measurePolicy = measurePolicy
    )
}

@Composable
private fun MyPreview() {
    WindowBox(
        modifier = Modifier
            .width(100.dp)
            .height(40.dp),
        content = {
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(
                        brush = Brush.linearGradient(
                            0.0f to Color.LightGray,
                            1.0f to Color.Blue
                        )
                    )
            )
        }
    )
}
