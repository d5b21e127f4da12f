/*
 * Supplies the design system's text styles as TextStyle values built once, when this object is
 * first accessed, and read through DesignSystem.Typography. Every style sets letterSpacing to an
 * explicit 0.sp, so merging one over another style clears any inherited tracking. Every style also
 * uses a centered, untrimmed LineHeightStyle, so styles differ only in font family, size, line
 * height and, for icons, weight. Display, header, title and subtitle styles use
 * FontFamilies.gtWalsheim, body styles FontFamilies.roboto, and icon styles FontFamilies.iconSun.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

import com.jallenex.mobile.uicomponent.FontFamilies

import androidx.compose.ui.unit.sp

internal object TypographyImpl : DesignSystem.Typography {
    /**
     * The largest style sets 28sp text in a 36sp line, 8sp more than the font size.
     * Alignment.Center splits the spare line height evenly above and below the glyphs. Trim.None
     * keeps that space on the first and last lines too, so a single line still takes the full line
     * height.
     */
    override val display1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 28.sp,
        letterSpacing = 0.sp,
        lineHeight = 36.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * Headers drop the font size by 2sp per level (24, 22, 20). The gap between line height and
     * font size is 8sp for header1 and header2 and narrows to 6sp at header3.
     */
    override val header1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 24.sp,
        letterSpacing = 0.sp,
        lineHeight = 32.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val header2: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 22.sp,
        letterSpacing = 0.sp,
        lineHeight = 30.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val header3: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 20.sp,
        letterSpacing = 0.sp,
        lineHeight = 26.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * Titles and subtitle1 keep a 6sp gap: 18 over 24, 16 over 22, and 14 over 20.
     */
    override val title1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val title2: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val subtitle1: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * The smallest subtitles narrow the gap to 4sp: 12sp over 16sp here, and 10sp over 14sp in
     * subtitle3.
     */
    override val subtitle2: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 12.sp,
        letterSpacing = 0.sp,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val subtitle3: TextStyle = TextStyle(
        fontFamily = FontFamilies.gtWalsheim,
        fontSize = 10.sp,
        letterSpacing = 0.sp,
        lineHeight = 14.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * Body styles use wider line heights than the title and subtitle styles of the same size.
     * Body1 is 16 over 24 against title2's 16 over 22, and body2 is 14 over 22 against subtitle1's
     * 14 over 20.
     */
    override val body1: TextStyle = TextStyle(
        fontFamily = FontFamilies.roboto,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val body2: TextStyle = TextStyle(
        fontFamily = FontFamilies.roboto,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val body3: TextStyle = TextStyle(
        fontFamily = FontFamilies.roboto,
        fontSize = 12.sp,
        letterSpacing = 0.sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    /**
     * Icon styles repeat the sizes and line heights of body1 to body3, so an icon beside body text
     * of the same level shares its line box. Unlike the other styles, they set FontWeight.Normal
     * explicitly, so merging an icon style onto a bold style resets the weight to Normal.
     */
    override val icon1: TextStyle = TextStyle(
        fontFamily = FontFamilies.iconSun,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 24.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val icon2: TextStyle = TextStyle(
        fontFamily = FontFamilies.iconSun,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    override val icon3: TextStyle = TextStyle(
        fontFamily = FontFamilies.iconSun,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )
}
