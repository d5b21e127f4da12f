/*
 * Defines four shadow levels, each a DesignSystem.Shadow whose color is
 * DesignSystem.colors.shadowPrimary with only its alpha replaced. The colors are read when this
 * object is first accessed, so they must be ready by then.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

internal object ShadowsImpl : DesignSystem.Shadows {
    /**
     * The lowest alpha and an 8dp blur, offset 2dp right and down. Small keeps that offset but
     * raises alpha to 0.2 and blur to 12dp.
     */
    override val extraSmall: DesignSystem.Shadow = DesignSystem.Shadow(
        color = DesignSystem.colors.shadowPrimary.copy(alpha = 0.14901961f),
        blur = 8.dp,
        spread = 0.dp,
        offset = DpOffset(
            x = 2.dp,
            y = 2.dp,
        ),
    )

    override val small: DesignSystem.Shadow = DesignSystem.Shadow(
        color = DesignSystem.colors.shadowPrimary.copy(alpha = 0.2f),
        blur = 12.dp,
        spread = 0.dp,
        offset = DpOffset(
            x = 2.dp,
            y = 2.dp,
        ),
    )

    /**
     * Medium and large share one alpha and have no offset, so the shadow spreads evenly on every
     * side. Only the blur differs: 12dp here, 18dp in large.
     */
    override val medium: DesignSystem.Shadow = DesignSystem.Shadow(
        color = DesignSystem.colors.shadowPrimary.copy(alpha = 0.3019608f),
        blur = 12.dp,
        spread = 0.dp,
        offset = DpOffset.Zero,
    )

    override val large: DesignSystem.Shadow = DesignSystem.Shadow(
        color = DesignSystem.colors.shadowPrimary.copy(alpha = 0.3019608f),
        blur = 18.dp,
        spread = 0.dp,
        offset = DpOffset.Zero,
    )
}
