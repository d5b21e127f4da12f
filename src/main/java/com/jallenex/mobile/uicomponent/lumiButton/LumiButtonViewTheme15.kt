/*
 * Ignores the passed palette and always returns one fixed opaque color, built from red, green,
 * blue and alpha components on a 0–255 scale.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object LumiButtonViewTheme15 : (DesignSystem.Colors) -> Color {
    override operator fun invoke(colors: DesignSystem.Colors): Color =
        Color(71, 0, 12, 255)
}
