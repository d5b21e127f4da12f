/*
 * Gives Composable code one entry point to the current color tokens and text styles, each read
 * from its composition local.
 */
package app.theme

import androidx.compose.runtime.Composable

object TravelUIComponentTheme {
    val colors: ColorTokens
        @Composable get() = LocalColorTokens.LocalColors.current

    val textStyles: TextStyles
        @Composable get() = LocalTextStyles.current

    val typography: TextStyles
        @Composable get() = LocalTextStyles.current
}
