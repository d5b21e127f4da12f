package theme

import androidx.compose.ui.text.SpanStyle

/**
 * Span styles for styling parts of annotated text, keyed by the same font prefix and size as
 * TextStyles.
 */
class SpanStyles(
    val gt18: SpanStyle,
    val gt16: SpanStyle,
    val gt14: SpanStyle,
    val rb14: SpanStyle
) {
    /** Role name the screens read, mapped as TextStyles.body is. */
    val body: SpanStyle get() = rb14
    val price: SpanStyle get() = gt18
    val priceLabel: SpanStyle get() = gt14
}
