/*
 * Acts as a palette-to-color function that returns borderBrandPrimaryDefault from the palette,
 * with no changes applied to it.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object LumiButtonViewTheme8 : (DesignSystem.Colors) -> Color {
    override operator fun invoke(colors: DesignSystem.Colors): Color =
        colors.borderBrandPrimaryDefault
}
