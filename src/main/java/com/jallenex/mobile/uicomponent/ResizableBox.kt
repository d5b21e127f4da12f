/*
 * Draws a box that the user resizes by dragging a round blue handle at its bottom-end corner.
 * Width and height live as pixel float states, seeded once from the given DpSize through the
 * current density. On each recomposition they are turned back into dp for the outer size modifier.
 * The content sits in a bordered inner box padded clear of the handle. Each drag delta from the
 * handle is added straight onto both states.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

private val CornerSize = 20.dp

@SuppressLint("KotlinListGet")
@Composable
fun ResizableBox(
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(100.dp, 100.dp),
    content: @Composable () -> Unit
) {
    // The density scope is returned in the Triple so it can convert the pixel states back to dp
    // outside this block.
    val (density, width, height) = with(LocalDensity.current) {

        // The remember has no key, so only the first size value is read and later changes to the
        // size argument are ignored.
        val width = remember { mutableFloatStateOf(size.width.toPx()) }
        val height = remember { mutableFloatStateOf(size.height.toPx()) }

        Triple(
            this,
            width,
            height
        )
    }
    Box(
        modifier = modifier.size(
            with(density) { width.floatValue.toDp() },
            with(density) { height.floatValue.toDp() }
        ),
    ) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(end = CornerSize, bottom = CornerSize)
                .border(
                    width = 2.dp,
                    color = Color(0xFF2196F3),
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            content()
        }
        ResizeCorner(
            modifier = Modifier.align(Alignment.BottomEnd),
        ) {
            // For example, a drag of (12, -5) px on a 300 by 200 px box makes it 312 by 195 px.
            width.applyDragDelta(height, it)
        }
    }
}

@Composable
private fun ResizeCorner(
    modifier: Modifier = Modifier,
    onDrag: (Offset) -> Unit,
) {
    Box(
        modifier = modifier
            .size(CornerSize)
            .background(Color(0xFF2196F3), CircleShape)
            .pointerInput(Unit) {
                // dragAmount is the change since the previous pointer event, not since the drag
                // began, so each delta is added on top of the size already reached.
                detectDragGestures { _, dragAmount ->
                    onDrag(dragAmount)
                }
            },
    )
}

// Grows this width state and the given height state by the drag offset, in pixels
private fun MutableFloatState.applyDragDelta(height: MutableFloatState, it: Offset) {
    val newWidth = floatValue + it.x
    val newHeight = height.floatValue + it.y
    this.floatValue = newWidth
    height.floatValue = newHeight
}
