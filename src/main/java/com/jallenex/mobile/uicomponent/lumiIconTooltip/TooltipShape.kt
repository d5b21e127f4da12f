/*
 * Builds the tooltip outline as a single path, converting Dp sizes to pixels with the supplied
 * density on every call. A rounded body fills the size minus the arrow height on the side that
 * carries the arrow. A triangle is then added whose base lies on that body edge and whose apex
 * touches the outer edge. The arrow's x position comes from the caller's offset function and is
 * bounded by a margin.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.jallenex.mobile.uicomponent.utility.safeCoerceIn

/**
 * Shape rendering a rounded-rectangle tooltip body with a triangular arrow. The arrow sits on the
 * top or bottom edge depending on [arrowPosition], and its horizontal location is computed from
 * [ArrowPosition.horizontalOffset] and clamped to keep a safe margin from the edges.
 */
internal class TooltipShape(
    private val cornerRadius: Dp,
    private val arrowWidth: Dp,
    private val arrowPosition: LumiIconTooltipView.ArrowPosition
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Half the width as height gives an isosceles triangle whose base spans 2 × height, so
        // each side slopes at 45 degrees.
        val arrowHeightDp = arrowWidth / 2

        val cornerRadius = with(density) { cornerRadius.toPx() }
        val arrowHeight = with(density) { arrowHeightDp.toPx() }
        val arrowHorizontalMargin = with(density) { ArrowHorizontalMargin.toPx() }
        val position = arrowPosition.tooltipPosition

        val width = size.width
        val height = size.height
        // The offset is computed in Dp from the width and converted back to px. It is then bounded
        // so the arrow base, at arrowX ± arrowHeight, stays `ArrowHorizontalMargin` away from each
        // edge. For example, width 200, margin 8 and height 6 give the range 14 to 186. A null
        // result centers the arrow.
        val arrowX = with(density) { arrowPosition.horizontalOffset(width.toDp()).toPx() }
            .safeCoerceIn(
                minimumValue = arrowHorizontalMargin + arrowHeight,
                maximumValue = width - arrowHorizontalMargin - arrowHeight
            ) ?: width / 2

        // The body and the triangle are separate subpaths of one path, joined along the body edge
        // where the triangle's base lies.
        val path = Path().apply {
            // Body shape (inset by arrow length on the side it points to)
            addRoundRect(
                RoundRect(
                    left = 0f,
                    right = width,
                    top = if (position == LumiIconTooltipView.Position.Below) arrowHeight else 0f,
                    bottom = if (position == LumiIconTooltipView.Position.Below) height else height - arrowHeight,
                    cornerRadius = CornerRadius(cornerRadius)
                )
            )
            // Arrow
            when (position) {
                // The apex sits on the top edge (y = 0) and the base sits on the body's top at y =
                // arrowHeight.
                LumiIconTooltipView.Position.Below -> {
                    moveTo(arrowX + arrowHeight, arrowHeight)
                    lineTo(arrowX, 0f)
                    lineTo(arrowX - arrowHeight, arrowHeight)
                }

                // The apex sits on the bottom edge (y = height) and the base sits on the body's
                // bottom edge.
                LumiIconTooltipView.Position.Above -> {
                    moveTo(arrowX - arrowHeight, height - arrowHeight)
                    lineTo(arrowX, height)
                    lineTo(arrowX + arrowHeight, height - arrowHeight)
                }
            }
            // Closes the triangle by joining the last point back to its `moveTo` start.
            close()
        }

        // A generic outline is used because the path is neither a plain rectangle nor a single
        // rounded rectangle.
        return Outline.Generic(path = path)
    }
}
