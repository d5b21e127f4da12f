/*
 * Draws the tooltip bubble: a shape with rounded corners and an arrow is painted in the given
 * color behind the content, and the content sits inside padding that leaves room for the arrow.
 * Which side gets the extra ArrowHeight follows arrowPosition.tooltipPosition: the bottom when the
 * tooltip is above its anchor, the top when it is below.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.ArrowPosition
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.Position

@Composable
internal fun LumiIconTooltipView.Container(
    modifier: Modifier = Modifier,
    arrowPosition: ArrowPosition,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    // The shape is rebuilt only when arrowPosition changes, since the corner radius and arrow
    // width are constants.
    val shape = remember(arrowPosition) {
        TooltipShape(
            cornerRadius = TooltipCornerRadius,
            arrowWidth = ArrowWidth,
            arrowPosition = arrowPosition,
        )
    }
    // Background comes before padding, so the colored shape covers the padded area, including the
    // arrow's room.
    val customModifier = modifier
        .background(
            color = containerColor,
            shape = shape,
        )
        .padding(
            TooltipContentPadding,
            TooltipContentPadding + when (arrowPosition.tooltipPosition) {
                // When the tooltip is above its anchor, the arrow's room goes at the bottom
                // instead, so the top gets only the base padding.
                Position.Above -> 0.dp
                Position.Below -> ArrowHeight
            },
            TooltipContentPadding,
            TooltipContentPadding + when (arrowPosition.tooltipPosition) {
                Position.Above -> ArrowHeight
                Position.Below -> 0.dp
            },
        )
        .pointerInput(Unit) {}

    Box(
        modifier = customModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
