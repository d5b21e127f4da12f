/*
 * Takes backgroundFunctionalSuccess from the palette, keeps its color channels, and sets alpha to
 * zero so it is fully transparent.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object LumiButtonViewTheme6 : (DesignSystem.Colors) -> Color {
    override operator fun invoke(colors: DesignSystem.Colors): Color =
        colors.backgroundFunctionalSuccess.copy(alpha = 0f)
}
