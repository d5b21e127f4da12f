/*
 * Takes contentNeutralInverse from the palette and replaces its alpha with 0.2, giving the same
 * hue at twenty percent opacity.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object LumiButtonViewTheme19 : (DesignSystem.Colors) -> Color {
    override operator fun invoke(colors: DesignSystem.Colors): Color =
        colors.contentNeutralInverse.copy(alpha = 0.2f)
}
