package theme

import androidx.compose.ui.text.SpanStyle

/**
 * Span styles of the app's own sans family (app.ui.theme.AppFonts), one per weight, for parts of
 * annotated text; size and colour come from the caller's copy or the surrounding text.
 */
class CxFont(
    val regularSpanStyle: SpanStyle,
    val lightSpanStyle: SpanStyle
)
