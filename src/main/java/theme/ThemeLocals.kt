package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppFonts
import androidx.compose.ui.unit.sp

/**
 * Composition locals read by [Theme]: the text and span styles built from the GT Walsheim and
 * Roboto families, and the theme colours of [ThemeColorsProvider].
 */
val localTextStyles: ProvidableCompositionLocal<TextStyles> = staticCompositionLocalOf { createTextStyles() }

val localSpanStyles: ProvidableCompositionLocal<SpanStyles> = staticCompositionLocalOf { createSpanStyles() }

val localCxFont: ProvidableCompositionLocal<CxFont> = staticCompositionLocalOf { createCxFont() }

val localColors: ProvidableCompositionLocal<ThemeColors>
    get() = ThemeColorsProvider.localColors

private fun style(family: FontFamily, size: Int) = TextStyle(fontFamily = family, fontSize = size.sp)

private fun createTextStyles(): TextStyles {
    val gt = FontFamilies2.gtFontFamily
    val rb = FontFamilies2.robotoFontFamily
    return TextStyles(
        gt10 = style(gt, 10),
        gt11 = style(gt, 11),
        gt12 = style(gt, 12),
        gt13 = style(gt, 13),
        gt14 = style(gt, 14),
        gt16 = style(gt, 16),
        gt18 = style(gt, 18),
        gt20 = style(gt, 20),
        gt24 = style(gt, 24),
        gt28 = style(gt, 28),
        gt32 = style(gt, 32),
        rb10 = style(rb, 10),
        rb12 = style(rb, 12),
        rb14 = style(rb, 14),
        rb16 = style(rb, 16),
        rb18 = style(rb, 18),
        rb20 = style(rb, 20),
    )
}

private fun createSpanStyles(): SpanStyles {
    val gt = FontFamilies2.gtFontFamily
    val rb = FontFamilies2.robotoFontFamily
    return SpanStyles(
        gt18 = SpanStyle(fontFamily = gt, fontSize = 18.sp),
        gt16 = SpanStyle(fontFamily = gt, fontSize = 16.sp),
        gt14 = SpanStyle(fontFamily = gt, fontSize = 14.sp),
        rb14 = SpanStyle(fontFamily = rb, fontSize = 14.sp),
    )
}

private fun createCxFont(): CxFont = CxFont(
    regularSpanStyle = SpanStyle(fontFamily = AppFonts.cathaySans, fontWeight = FontWeight.Normal),
    lightSpanStyle = SpanStyle(fontFamily = AppFonts.cathaySans, fontWeight = FontWeight.Light),
)
