/*
 * Gives composables one entry point to the theme: each property is a composable getter returning
 * the current value of its composition local, so the result depends on the nearest provider at the
 * call site.
 */
package theme

import androidx.compose.runtime.Composable

object Theme {
    val colors: ThemeColors
        @Composable
        get() = ThemeColorsProvider.localColors.current

    val spanStyles: SpanStyles
        @Composable
        get() = localSpanStyles.current

    val textStyles: TextStyles
        @Composable
        get() = localTextStyles.current

    val cxFont: CxFont
        @Composable
        get() = localCxFont.current

    /** The same text styles, under the name app.theme.TravelUIComponentTheme also gives them. */
    val typography: TextStyles
        @Composable
        get() = localTextStyles.current
}
