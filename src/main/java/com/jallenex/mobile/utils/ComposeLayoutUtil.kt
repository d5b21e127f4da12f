/*
 * Measures composable content off-screen and reports its height in dp during composition. A
 * SubcomposeLayout measure pass measures the content inside a transparent Box and writes its pixel
 * height into a remembered int state. The composable reads that state back through the current
 * density. Composition runs before measurement, so the first call returns 0, and the real height
 * arrives on the recomposition that the state write triggers.
 */
package com.jallenex.mobile.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints

class ComposeLayoutUtil {
    /**
     * Measures [content] without showing it and returns its height in dp.
     */
    @Composable
    fun calculateLayoutHeight(
        content: @Composable () -> Unit = {},
    ): Float {
        val heightState = remember { mutableIntStateOf(0) }
        SubcomposeLayout { constraints ->
            measureLayoutHeight(
                content = content,
                heightState = heightState,
                scope = this,
                constraints = constraints,
            )
        }
        // Reading the state here subscribes this composition to it, so the write in the measure
        // pass causes a recomposition with the new value.
        return with(LocalDensity.current) { readHeight(heightState).toDp().value }
    }

    @Composable
    private fun LayoutHeightContent(content: @Composable () -> Unit) {
        Box(modifier = Modifier.alpha(0f)) {
            content()
        }
    }

    private fun measureLayoutHeight(
        content: @Composable () -> Unit,
        heightState: MutableIntState,
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = scope.subcompose("description") {
            LayoutHeightContent(content = content)
        }.firstOrNull()?.measure(constraints)
        // If the content emits no layout, there is no measurable, and 0 is recorded.
        writeHeight(heightState, placeable?.height ?: 0)
        // The layout is 0 by 0 and its placement block places nothing, so the content is measured
        // but never placed and takes no space.
        return scope.layout(0, 0, placementBlock = { consumeLayoutScope() })
    }

    private fun Placeable.PlacementScope.consumeLayoutScope() = Unit

    private fun readHeight(heightState: MutableIntState): Int = heightState.intValue

    private fun writeHeight(heightState: MutableIntState, height: Int) {
        heightState.intValue = height
    }
}
