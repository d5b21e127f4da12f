/*
 * Holds the offset at which to place a tooltip together with the arrow position to draw it with.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.ui.geometry.Offset

import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.ArrowPosition

internal data class LayoutTooltipResult(
    val tooltipLocalOffset: Offset,
    val arrowPosition: ArrowPosition
)
