/*
 * Picks the toggle's thumb and track colors from its enabled flag and animation progress, blending
 * an off color toward an on color with interpolate. The enabled and disabled states each have
 * their own pair of track colors, and the progress is passed straight through as the blend
 * fraction.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.interpolate

private val CircleDefaultColor = DesignSystem.colors.contentNeutralInverse
private val CircleDisabledOffColor = DesignSystem.colors.backgroundNeutralMediumgray
private val ContainerOffEnabledColor = DesignSystem.colors.contentNeutralSecondaryLightGray
private val ContainerOnEnabledColor = DesignSystem.colors.contentFunctionalSuccess
private val ContainerOnDisabledColor = Color(0xFFA9CDCDL)
private val ContainerOffDisabledColor = DesignSystem.colors.backgroundFunctionalDisabled

internal fun getCircleColor(isEnabled: Boolean, animationValue: Float): Color {
    // When enabled, both ends of the blend are CircleDefaultColor, so the thumb keeps one color
    // throughout the animation; only a disabled thumb shifts in color as it moves.
    val offColor = if (isEnabled) CircleDefaultColor else CircleDisabledOffColor
    return interpolate(offColor, CircleDefaultColor, animationValue)
}

internal fun getContainerColor(isEnabled: Boolean, animationValue: Float): Color {
    val offColor = if (isEnabled) ContainerOffEnabledColor else ContainerOffDisabledColor
    val onColor = if (isEnabled) ContainerOnEnabledColor else ContainerOnDisabledColor
    return interpolate(offColor, onColor, animationValue)
}
