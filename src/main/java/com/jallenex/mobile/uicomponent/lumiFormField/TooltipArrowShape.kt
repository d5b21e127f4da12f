/*
 * Builds a Shape outline: a rounded rectangle with a triangular arrow rising from its top edge.
 * The rectangle body spans from y = arrowHeightPx down to the bottom of the bounds, and the
 * arrow's tip touches y = 0, so the arrow's height comes out of the given size. The arrow's
 * horizontal position is clamped so the triangle never cuts into the rounded top corners. The path
 * is traced clockwise, starting with the top edge and arrow, then each corner and edge in turn,
 * and is closed back at its start.
 */
package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * All values are in pixels. arrowPositionX is the arrow tip's x measured from the left edge,
 * whatever the layout direction.
 */
internal class TooltipArrowShape(
    private val arrowPositionX: Float,
    private val arrowWidthPx: Float,
    private val arrowHeightPx: Float,
    private val cornerRadiusPx: Float
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val halfArrowWidth = arrowWidthPx / 2f

        val width = size.width
        val height = size.height

        // Example: width 200, radius 8 and arrow width 16 give a range of 16 to 184, so 300
        // becomes 184 and -5 becomes 16. The coerceAtLeast keeps max at least min, because
        // coerceIn throws when min exceeds max; a width of 20 gives 4, which is raised to 16.
        val minArrowX = cornerRadiusPx + halfArrowWidth
        val maxArrowX = (width - cornerRadiusPx - halfArrowWidth)
            .coerceAtLeast(minArrowX)

        val safeArrowX = arrowPositionX.coerceIn(minArrowX, maxArrowX)

        val path = Path().apply {

            // Starts where the top-left arc ends, so the final arc returns to this point and
            // close() adds no visible segment.
            moveTo(cornerRadiusPx, arrowHeightPx)

            // Top edge + triangle
            lineTo(safeArrowX - halfArrowWidth, arrowHeightPx)
            lineTo(safeArrowX, 0f)
            lineTo(safeArrowX + halfArrowWidth, arrowHeightPx)
            lineTo(width - cornerRadiusPx, arrowHeightPx)

            // Top right corner
            arcTo(
                rect = Rect(
                    left = width - cornerRadiusPx * 2f,
                    top = arrowHeightPx,
                    right = width,
                    bottom = arrowHeightPx + cornerRadiusPx * 2f
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Right edge
            lineTo(width, height - cornerRadiusPx)

            // Bottom right corner
            arcTo(
                rect = Rect(
                    left = width - cornerRadiusPx * 2f,
                    top = height - cornerRadiusPx * 2f,
                    right = width,
                    bottom = height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Bottom edge
            lineTo(cornerRadiusPx, height)

            // Bottom left corner
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = height - cornerRadiusPx * 2f,
                    right = cornerRadiusPx * 2f,
                    bottom = height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Left edge
            lineTo(0f, arrowHeightPx + cornerRadiusPx)

            // Top left corner
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = arrowHeightPx,
                    right = cornerRadiusPx * 2f,
                    bottom = arrowHeightPx + cornerRadiusPx * 2f
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            close()
        }

        return Outline.Generic(path)
    }
}
