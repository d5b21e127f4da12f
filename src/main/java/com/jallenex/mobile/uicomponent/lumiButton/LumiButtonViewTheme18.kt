/*
 * Takes contentNeutralInverse from the palette, keeps its red, green and blue, and sets alpha to
 * zero, making it fully transparent.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object LumiButtonViewTheme18 : (DesignSystem.Colors) -> Color {
    override operator fun invoke(colors: DesignSystem.Colors): Color =
        colors.contentNeutralInverse.copy(alpha = 0f)
}
