/*
 * Holds the linear animation spec used for scrolling a tab row.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal val ScrollableTabRowScrollSpec: AnimationSpec<Float> = tween(
    durationMillis = ScrollableTabRowScrollAnimationDuration,
    easing = LinearEasing
)
/**
 * Matches the 300 ms used by the indicator animations in tabIndicatorOffset.
 */
private const val ScrollableTabRowScrollAnimationDuration = 300
