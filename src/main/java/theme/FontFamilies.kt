package theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font families under the names the screens use: GT Walsheim is the brand and default
 * family, Roboto the secondary one (both from [FontFamilies2]).
 */
typealias FontFamilies = FontFamilies2

val gtFontFamily: FontFamily
    get() = FontFamilies2.gtFontFamily

val robotoFontFamily: FontFamily
    get() = FontFamilies2.robotoFontFamily

val defaultFontFamily: FontFamily
    get() = FontFamilies2.gtFontFamily

val appFontFamily: FontFamily
    get() = FontFamilies2.gtFontFamily

val brandFontFamily: FontFamily
    get() = FontFamilies2.gtFontFamily
