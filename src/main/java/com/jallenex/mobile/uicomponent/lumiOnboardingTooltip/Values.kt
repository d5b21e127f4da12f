/*
 * Shared timings and sizes for the tooltip: fade durations in milliseconds, and arrow, margin,
 * corner and padding dimensions, most of them taken from DesignSystem tokens.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

private const val ENTER_DURATION = 300
internal const val EXIT_DURATION = 300
internal val EnterAnimation = AnimationUtils.getDefaultFadeIn(ENTER_DURATION)
internal val ExitAnimation = AnimationUtils.getDefaultFadeOut(EXIT_DURATION)
/**
 * The backdrop's fade is delayed by 360 ms, so if it starts together with the tooltip's fade, it
 * begins only after the tooltip's 300 ms fade has ended.
 */
internal val ExitAnimationForBackdrop = AnimationUtils.getDefaultFadeOut(EXIT_DURATION, delayMillis = 360)
internal val ArrowHeight = 8.dp
internal val ArrowWidth = 16.dp
internal val ArrowHorizontalMargin = DesignSystem.spacings.space16
internal val ArrowVerticalMargin = DesignSystem.spacings.space16
internal val TooltipCornerRadius = DesignSystem.radii.radius8
internal val TooltipHorizontalMargin = DesignSystem.spacings.space16
internal val TooltipContentPadding = DesignSystem.spacings.space16
