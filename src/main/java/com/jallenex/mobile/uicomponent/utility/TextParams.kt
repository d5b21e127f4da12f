/*
 * Builds a Compose TextStyle from visual and positioning parameters and gives takeOrElse fallbacks
 * for Unspecified. Both plus operators produce the same style whichever operand comes first.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.text.TextStyle

/**
 * Only alignment and line height come from positioning; other TextStyle attributes not listed stay
 * at their defaults.
 */
operator fun TextVisuals.plus(positioning: TextPositioning): TextStyle {
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = positioning.textAlign,
        lineHeight = positioning.lineHeight
    )
}

/**
 * The block runs lazily, only for Unspecified; Enabled and Disabled return unchanged.
 */
fun TextAutoSize.takeOrElse(block: () -> TextAutoSize): TextAutoSize {
    return if (this is TextAutoSize.Unspecified) block() else this
}

fun TagFormatting.takeOrElse(block: () -> TagFormatting): TagFormatting {
    return if (this == TagFormatting.Unspecified) block() else this
}

operator fun TextPositioning.plus(visuals: TextVisuals): TextStyle {
    return TextStyle(
        color = visuals.color,
        fontSize = visuals.fontSize,
        fontWeight = visuals.fontWeight,
        fontStyle = visuals.fontStyle,
        fontFamily = visuals.fontFamily,
        letterSpacing = visuals.letterSpacing,
        textDecoration = visuals.textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}
