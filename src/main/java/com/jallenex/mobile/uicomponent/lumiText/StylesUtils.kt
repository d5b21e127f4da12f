/*
 * Merges layers of text style so that the first layer to set an attribute wins. getStyle joins
 * visuals and positioning with plus, then fills the gaps from style and finally from localStyle
 * through the fallback form of withDefault. Each withDefault checks nine attributes: colours and
 * text units count as unset when Unspecified, nullable attributes count as unset when null, and
 * textAlign goes through takeOrElse.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.unit.isUnspecified

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.plus
import com.jallenex.mobile.uicomponent.utility.unspecifiedValues.takeOrElse

/**
 * For example, if the combined visuals leave color Unspecified, style sets it red and localStyle
 * sets it blue, the result is red. localStyle supplies only what neither earlier layer sets.
 */
fun getStyle(
    visuals: TextVisuals,
    positioning: TextPositioning,
    style: TextStyle,
    localStyle: TextStyle
): TextStyle = (visuals + positioning).withDefault(style).withDefault(localStyle)

/**
 * For the nine listed attributes the receiver's value wins over the fallback's. For every other
 * attribute the receiver's own value is dropped and the fallback's is used.
 */
fun TextStyle.withDefault(
    fallback: TextStyle
): TextStyle {
    // Starts from the fallback, so attributes not listed here are taken from it.
    return fallback.copy(
        color = if (this.color == Color.Unspecified) fallback.color else this.color,
        fontSize = if (this.fontSize.isUnspecified) fallback.fontSize else this.fontSize,
        fontWeight = this.fontWeight ?: fallback.fontWeight,
        fontStyle = this.fontStyle ?: fallback.fontStyle,
        fontFamily = this.fontFamily ?: fallback.fontFamily,
        letterSpacing = if (this.letterSpacing.isUnspecified) fallback.letterSpacing else this.letterSpacing,
        textDecoration = this.textDecoration ?: fallback.textDecoration,
        textAlign = this.textAlign.takeOrElse { fallback.textAlign },
        lineHeight = if (this.lineHeight.isUnspecified) fallback.lineHeight else this.lineHeight
    )
}

/**
 * This form copies the receiver, so attributes not listed keep their own values. Any parameter
 * left at its default changes nothing, because an unset receiver value is replaced by a default
 * that is just as unset.
 */
fun TextStyle.withDefault(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
): TextStyle {
    return this.copy(
        color = if (this.color == Color.Unspecified) color else this.color,
        fontSize = if (this.fontSize.isUnspecified) fontSize else this.fontSize,
        fontWeight = this.fontWeight ?: fontWeight,
        fontStyle = this.fontStyle ?: fontStyle,
        fontFamily = this.fontFamily ?: fontFamily,
        letterSpacing = if (this.letterSpacing.isUnspecified) letterSpacing else this.letterSpacing,
        textDecoration = this.textDecoration ?: textDecoration,
        textAlign = this.textAlign.takeOrElse { textAlign },
        lineHeight = if (this.lineHeight.isUnspecified) lineHeight else this.lineHeight
    )
}
