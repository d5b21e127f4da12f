/*
 * Holds a tooltip layout result: its local offset and where its arrow is placed.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.ui.geometry.Offset
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.ArrowPosition

internal data class LayoutTooltipResult(
    val tooltipLocalOffset: Offset,
    val arrowPosition: ArrowPosition,
)
