/*
 * Builds the tooltip's outline as a rounded rectangle plus a triangular arrow on the side facing
 * the target. The arrow position object gives both the preferred arrow centre for the current
 * width and whether the tooltip sits above or below the target. The rectangle gives up the arrow's
 * half-width of height on that side, so the arrow tip reaches the outer edge of the bounds. All Dp
 * values are converted to pixels with the given density.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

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

internal class TooltipShape(
    private val cornerRadius: Dp,
    private val arrowWidth: Dp,
    private val arrowHorizontalMargin: Dp,
    private val arrowPosition: LumiOnboardingTooltipView.ArrowPosition
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val (width, height) = size
        val arrowHalfWidth = arrowWidth / 2
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val arrowHalfWidthPx = with(density) { arrowHalfWidth.toPx() }
        val arrowHorizontalMarginPx = with(density) { arrowHorizontalMargin.toPx() }

        // Keep the arrow clear of the rounded corners; fall back to the centre when that is impossible
        val idealCenter = arrowPosition.horizontalOffset(with(density) { width.toDp() })
        // For example, with a width of 100px, a margin of 16px and a half-width of 8px, the centre
        // is clamped to 24..76, so an ideal 90 becomes 76.
        val arrowCenterX = with(density) {
            idealCenter.toPx().safeCoerceIn(
                minimumValue = arrowHorizontalMarginPx + arrowHalfWidthPx,
                maximumValue = width - arrowHorizontalMarginPx - arrowHalfWidthPx
            )
        } ?: (width / 2)

        val tooltipPosition = arrowPosition.tooltipPosition

        // Leave room for the arrow on the side facing the target
        val tooltipTopPx =
            if (tooltipPosition == LumiOnboardingTooltipView.Position.Below) arrowHalfWidthPx else 0f

        val tooltipBottomPx =
            if (tooltipPosition == LumiOnboardingTooltipView.Position.Below) height else height - arrowHalfWidthPx

        val path = Path().apply {
            addRoundRect(
                roundRect = RoundRect(
                    left = 0f,
                    top = tooltipTopPx,
                    right = width,
                    bottom = tooltipBottomPx,
                    cornerRadius = CornerRadius(cornerRadiusPx)
                )
            )
            when (tooltipPosition) {
                LumiOnboardingTooltipView.Position.Below -> {
                    // This is an upward arrow: its base lies on the rectangle's top edge and its
                    // tip is at y 0. Its height equals the half-width, so its sides are at 45
                    // degrees.
                    moveTo(arrowCenterX + arrowHalfWidthPx, arrowHalfWidthPx)
                    lineTo(arrowCenterX, 0f)
                    lineTo(arrowCenterX - arrowHalfWidthPx, arrowHalfWidthPx)
                }
                LumiOnboardingTooltipView.Position.Above -> {
                    // This is a downward arrow: its base lies on the rectangle's bottom edge and
                    // its tip touches the full height.
                    moveTo(arrowCenterX - arrowHalfWidthPx, height - arrowHalfWidthPx)
                    lineTo(arrowCenterX, height)
                    lineTo(arrowCenterX + arrowHalfWidthPx, height - arrowHalfWidthPx)
                }
            }
            // Closing draws the arrow's base, so the triangle is a filled contour next to the
            // rounded rectangle.
            close()
        }

        return Outline.Generic(path)
    }
}
