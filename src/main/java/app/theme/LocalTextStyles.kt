package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * Text styles of the travel UI components, read through TravelUIComponentTheme.textStyles. The
 * default, used when no provider is present, is built from the GT Walsheim (gt) and Roboto (rb)
 * families at the size each name carries.
 */
val LocalTextStyles = staticCompositionLocalOf { createTextStyles() }

fun createTextStyles(): TextStyles {
    val gt = FontFamilies2.gtFontFamily()
    val rb = FontFamilies2.robotoFontFamily()
    fun style(family: FontFamily, size: Int) = TextStyle(fontFamily = family, fontSize = size.sp)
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
