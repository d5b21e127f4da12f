/*
 * Merges two partial text styles field by field, so that whatever this instance leaves unset is
 * filled in from a default. Color, font size and letter spacing count as unset when Unspecified,
 * while font style, weight, family and decoration count as unset when null. This instance wins on
 * every field it sets, so each field of the result is set whenever either input sets it.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.takeOrElse

data class TextVisuals(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontStyle: FontStyle? = null,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null
) {
    fun withDefault(visuals: TextVisuals): TextVisuals {
        return withDefault(
            visuals.color,
            visuals.fontSize,
            visuals.fontStyle,
            visuals.fontWeight,
            visuals.fontFamily,
            visuals.letterSpacing,
            visuals.textDecoration
        )
    }

    fun withDefault(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null
    ): TextVisuals {
        // For example, this with color Red and fontWeight null, merged with a default of Blue and
        // Bold, gives Red and Bold.
        return TextVisuals(
            if (this.color.isSpecified) this.color else color,
            this.fontSize.takeOrElse { fontSize },
            this.fontStyle ?: fontStyle,
            this.fontWeight ?: fontWeight,
            this.fontFamily ?: fontFamily,
            this.letterSpacing.takeOrElse { letterSpacing },
            this.textDecoration ?: textDecoration
        )
    }
}
