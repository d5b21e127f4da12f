package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

/** 0.3s enter duration. */
private const val ENTER_DURATION: Int = 300

/** 0.3s exit duration. */
internal const val EXIT_DURATION: Int = 300

/** Default enter animation for tooltip content. */
val EnterAnimation: EnterTransition = AnimationUtils.getDefaultFadeIn(ENTER_DURATION)

/** Default exit animation for tooltip content. */
val ExitAnimation: ExitTransition = AnimationUtils.getDefaultFadeOut(EXIT_DURATION)

/** Arrow height. */
val ArrowHeight = 4.dp

/** Arrow width. */
val ArrowWidth = 8.dp

/** Use for left/right spacing from the tooltip edge to the arrow. */
val ArrowHorizontalMargin: Dp = DesignSystem.spacings.space12

/** Use for top/bottom spacing from the anchor view. */
val ArrowVerticalMargin: Dp = DesignSystem.spacings.space2

/** Use for left/right spacing between the edge of the screen/window and the tooltip view. */
val TooltipHorizontalMargin: Dp = DesignSystem.spacings.space8

/** Use [DesignSystem.radii.radius4] for the tooltip view's corner radius. */
val TooltipCornerRadius: Dp = DesignSystem.radii.radius4

/** Use [DesignSystem.spacings.space8] for the spacing between the tooltip's internal content and the edge. */
val TooltipContentPadding: Dp = DesignSystem.spacings.space8
