/*
 * Draws the tooltip body: the given color fills a remembered shape with an arrow, and the content
 * sits inside it with padding. The padding on the arrow's side is larger by ArrowHeight, so the
 * content never overlaps the arrow region.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.ArrowPosition
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Position

@Composable
internal fun LumiOnboardingTooltipView.Container(
    modifier: Modifier = Modifier,
    arrowPosition: ArrowPosition,
    color: Color,
    content: @Composable () -> Unit
) {
    // The shape is rebuilt only when arrowPosition changes. The other constructor arguments are
    // not remember keys, so changing them alone reuses the old shape.
    val positionShape = remember(arrowPosition) {
        TooltipShape(TooltipCornerRadius, ArrowWidth, ArrowHorizontalMargin, arrowPosition)
    }
    // The background is applied before the padding, so the color fills the whole shape, including
    // the arrow and the padded margin.
    val colored = modifier.background(color, positionShape)
    val padding = TooltipContentPadding
    // The arrow side gets extra padding so the content stays clear of the arrow
    val paddingTop = padding + when (arrowPosition.tooltipPosition) {
        Position.Above -> 0.dp
        Position.Below -> ArrowHeight
    }
    // For a tooltip placed Above, the arrow side is the bottom. The bottom padding is padding plus
    // ArrowHeight and the top padding is padding alone; Below gives the mirror result.
    val paddingBottom = padding + when (arrowPosition.tooltipPosition) {
        Position.Above -> ArrowHeight
        Position.Below -> 0.dp
    }
    Box(
        modifier = colored.padding(start = padding, top = paddingTop, end = padding, bottom = paddingBottom),
        contentAlignment = Alignment.TopStart
    ) { content() }
}
