/*
 * Acts as a palette-to-color function that hands back the palette's backgroundNeutralWhite entry
 * with no changes applied.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object LumiButtonViewTheme10 : (DesignSystem.Colors) -> Color {
    override operator fun invoke(colors: DesignSystem.Colors): Color =
        colors.backgroundNeutralWhite
}
