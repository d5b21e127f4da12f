/*
 * Pairs a target's bounds in root coordinates with its outline shape.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape

data class TargetData(
    val boundsInRoot: Rect,
    val shape: Shape
)
