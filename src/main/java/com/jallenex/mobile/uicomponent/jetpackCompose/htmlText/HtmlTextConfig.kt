package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import androidx.annotation.ColorRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.R

/**
 * Styling tables of HtmlText: the CSS colour names an inline style may use (resolved to hex
 * before Android's colour parser sees them) and the text style of each heading tag h1 to h5.
 */
object HtmlTextConfig {

    /** Style of one heading level; [color] is a colour resource. */
    data class TextThemeConfig(
        val fontSize: TextUnit,
        val fontWeight: FontWeight,
        val fontFamily: FontFamily,
        @ColorRes val color: Int,
        val lineHeight: TextUnit,
    )

    /** The sixteen basic CSS colour keywords, lower case, to their hex values. */
    val colorNameMap: Map<String, String> = mapOf(
        "black" to "#000000",
        "silver" to "#C0C0C0",
        "gray" to "#808080",
        "white" to "#FFFFFF",
        "maroon" to "#800000",
        "red" to "#FF0000",
        "purple" to "#800080",
        "fuchsia" to "#FF00FF",
        "green" to "#008000",
        "lime" to "#00FF00",
        "olive" to "#808000",
        "yellow" to "#FFFF00",
        "navy" to "#000080",
        "blue" to "#0000FF",
        "teal" to "#008080",
        "aqua" to "#00FFFF",
    )

    private val headerFontFamily = FontFamily(
        Font(R.font.gt_walsheim_regular, FontWeight.Normal),
        Font(R.font.gt_walsheim_medium, FontWeight.Medium),
        Font(R.font.gt_walsheim_bold, FontWeight.Bold),
    )

    val textHeader1ThemeConfig = TextThemeConfig(32.sp, FontWeight.Medium, headerFontFamily, R.color.text_field_text_color, 40.sp)
    val textHeader2ThemeConfig = TextThemeConfig(28.sp, FontWeight.Medium, headerFontFamily, R.color.text_field_text_color, 36.sp)
    val textHeader3ThemeConfig = TextThemeConfig(24.sp, FontWeight.Medium, headerFontFamily, R.color.text_field_text_color, 32.sp)
    val textHeader4ThemeConfig = TextThemeConfig(20.sp, FontWeight.Medium, headerFontFamily, R.color.text_field_text_color, 28.sp)
    val textHeader5ThemeConfig = TextThemeConfig(16.sp, FontWeight.Medium, headerFontFamily, R.color.text_field_text_color, 24.sp)
}
