/*
 * Draws a painter as a background behind a node's content, clipped to a shape's outline for the
 * current size and layout direction. The painter's intrinsic size is scaled by the content scale
 * and positioned by the alignment. It is then drawn with the given alpha and color filter, after
 * which the content is drawn over it.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class BackgroundDrawModifier(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val shape: Shape,
) : DrawModifier {
    override fun ContentDrawScope.draw() {
        drawIntoCanvas { canvas ->
            val path = Path().apply {
                val outline = shape.createOutline(
                    size = this@draw.size,
                    layoutDirection = this@draw.layoutDirection,
                    density = this@draw
                )
                addOutline(outline)
            }
            // This clip is still in force for the drawContent call at the end, so the content is
            // clipped to the shape too.
            canvas.clipPath(path)

            val intrinsicSize = painter.intrinsicSize

            // A NaN dimension, as from a painter with no intrinsic size, becomes 1 px; a value
            // under 0.5 rounds to 0 and is raised to 1.
            val widthPx = intrinsicSize.width.takeUnless { it.isNaN() }?.roundToInt()?.coerceAtLeast(1) ?: 1
            val heightPx = intrinsicSize.height.takeUnless { it.isNaN() }?.roundToInt()?.coerceAtLeast(1) ?: 1

            val srcSize = IntSize(widthPx, heightPx)
            val dstSize = size.toIntSize()

            // For example, Fit with a 100x50 source in a 200x200 node gives 200x100, which Center
            // alignment then offsets by (0, 50).
            val size = contentScale.computeDestinationSize(srcSize, dstSize)

            val offset = alignment.align(size, dstSize, layoutDirection)

            // Kept so the draw size can be put back after the painter draws, because the painter
            // may change it while drawing.
            val size1 = drawContext.size

            drawContext.canvas.save()
            try {
                drawContext.transform.translate(offset.x.toFloat(), offset.y.toFloat())
                with(painter) {
                    draw(
                        Size(size.width.toFloat(), size.height.toFloat()),
                        alpha,
                        colorFilter
                    )
                }
            } finally {
                drawContext.canvas.restore()
                drawContext.size = size1
            }

            drawContent()
        }
    }
}
