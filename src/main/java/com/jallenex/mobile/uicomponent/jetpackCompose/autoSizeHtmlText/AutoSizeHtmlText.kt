/*
 * Renders a string carrying a small HTML-like markup as auto-sized Compose text. When wrapping is
 * off, AutoSizeHtmlText first measures the raw string against the screen width with
 * getLastVisibleCharIndex and may cut it with an ellipsis. buildHtmlAnnotated then turns the
 * markup into an AnnotatedString with styles, icon-font symbols and href annotations, and any link
 * it builds sets a remembered flag. Only when that flag is set does AutoSizeHtmlText pass a tap
 * handler that maps a character offset to its href. CustomText resolves colour and style, keeps
 * the latest layout result for turning tap positions into offsets, and hands everything to
 * AutoSizeText.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.AutoSizeText
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.ImmutableWrapper
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.toImmutableWrapper

/**
 * minFontSize defaults to fontSize. Only an explicit null turns on ellipsis truncation below; any
 * other value is passed on as AutoSizeText's minimum size.
 */
@Composable
fun AutoSizeHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit? = fontSize,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign = TextAlign.Unspecified,
    linkColor: Color = Color.Blue,
    onLinkClick: (String) -> Unit = {},
    placeholders: Map<String, InlineTextContent>? = null,
    softWrap: Boolean = false,
    testTag: String? = null
    ) {

    // buildHtmlAnnotated sets this to true when it emits a link. It is remembered across
    // recompositions, and nothing in this file sets it back to false.
    val onClickState =  remember { mutableStateOf(false) }

    // A null map becomes an empty one, so CustomText always gets a wrapper.
    val placeholderWrapper = (placeholders ?: emptyMap<String, InlineTextContent>()).toImmutableWrapper()

    val density = LocalDensity.current
    // This is the width of the whole screen in pixels, taken from the configuration's dp width.
    // The measurement below compares against it, not against the width the modifier leaves.
    val screenWidth = with(density) {
        LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val textMeasurer = rememberTextMeasurer()

    // With wrapping on, every character counts as visible. Otherwise the index of the last fitting
    // character plus one gives a length, so empty text gives -1 + 1 = 0. The measured style is the
    // ambient text style with the given font values laid over it.
    val visibleLength = if(softWrap) text.length else {
        getLastVisibleCharIndex(
            text,
            LocalTextStyle.current.merge(TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                fontFamily = fontFamily
            )),
            screenWidth,
            textMeasurer
        ) + 1
    }

    // Without a minimum font size the text cannot shrink, so it is cut off with an ellipsis
    val visibleText = if (text.length > visibleLength && minFontSize == null) "${text.take(visibleLength)}..." else text

    // A fresh builder is made on each composition; buildHtmlAnnotated appends into it and returns
    // its snapshot.
    val htmlLinkStringBuilder = AnnotatedString.Builder()
    val annotatedString = buildHtmlAnnotated(visibleText, linkColor, htmlLinkStringBuilder, onClickState)

    // Without a link no handler is made, so CustomText adds no pointer input. With one, the tapped
    // offset is looked up in the href annotations and the first match's item goes to onLinkClick.
    // Taps outside links find nothing and do nothing.
    val onLinkTextClick: ((Int) -> Unit)? = if (onClickState.value) {
        { offset ->
            annotatedString.getStringAnnotations("href", offset, offset)
                .firstOrNull()?.let { onLinkClick(it.item) }
        }
    } else null

    CustomText(
        annotatedString,
        modifier = modifier,
        onClick = onLinkTextClick,
        color = color,
        fontSize = fontSize,
        minFontSize = minFontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        placeholders = placeholderWrapper,
        textAlign = textAlign,
        testTag = testTag
        )
}

/**
 * Walks the text once with a single alternation of all patterns, copying text between matches
 * unchanged and replacing each match with its styled content, a newline or a symbol. Text matching
 * no pattern, such as an unclosed or unknown tag, stays literal. Tags nested inside a matched tag
 * are appended as plain text rather than parsed.
 */
private fun buildHtmlAnnotated(
    text: String,
    linkColor: Color,
    annotatedHtmlClickString: AnnotatedString.Builder,
    onClickState: MutableState<Boolean>,
): AnnotatedString {
    // mapOf keeps insertion order, so the alternation below tries the patterns in this order. The
    // lazy (.*?) stops at the first closing tag, and . does not match a line break, so a tag whose
    // content spans lines is not matched.
    val tagsAndStyles = mapOf(
        Regex("<b>(.*?)</b>") to SpanStyle(fontWeight = FontWeight.Bold),
        Regex("<i>(.*?)</i>") to SpanStyle(fontStyle = FontStyle.Italic),
        Regex("<highlight>(.*?)</highlight>") to SpanStyle(
            background = Color.Yellow
        ),
        Regex("<sup>(.*?)</sup>") to SpanStyle(baselineShift = BaselineShift.Superscript),
        Regex("<sub>(.*?)</sub>") to SpanStyle(baselineShift = BaselineShift.Subscript),
        Regex("<br>") to SpanStyle(),
        Regex("\\{\\{amicon\\}\\}") to SpanStyle(),
        Regex("\\{\\{r\\}\\}") to SpanStyle(),
        Regex("\\{\\{c\\}\\}") to SpanStyle(),
        Regex("\\{\\{tm\\}\\}") to SpanStyle(),
        Regex("<a href=\"(.*?)\">(.*?)</a>") to SpanStyle(
            color = linkColor
        ),
    )

    var lastIndex = 0
    // This is used only to locate tags. Its group numbers are ignored because each matched tag is
    // matched again by its own pattern below.
    val combinedPattern = Regex(tagsAndStyles.keys.joinToString("|"))

    combinedPattern.findAll(text).forEach { match ->
        val tag = match.value

        // Append the text before the current tag
        if (lastIndex < match.range.first) {
            annotatedHtmlClickString.append(text.substring(lastIndex, match.range.first))
        }

        // Apply style if matches the current tag
        tagsAndStyles.forEach { (pattern, style) ->
            if (pattern.matches(tag)) {
                // Group 1 holds the tag content, or the href for a link. Group 2 exists only in
                // the link pattern and holds the link text. For <br> and the {{...}} tags both are
                // empty, so an empty span is appended and the when below adds the real output.
                val content = pattern.find(tag)?.groupValues?.getOrNull(1).orEmpty()
                val link = pattern.find(tag)?.groupValues?.getOrNull(2).orEmpty()
                val styleIndex = annotatedHtmlClickString.pushStyle(style)
                try {
                    // Example: <a href="u">Go</a> gives content "u" and link "Go". "Go" is
                    // appended in linkColor, and an href annotation with item "u" covers its last
                    // two characters. An anchor with empty text takes the first branch and shows
                    // its href instead, with no annotation.
                    if (link.isEmpty())
                        annotatedHtmlClickString.append(content)
                    else {
                        annotatedHtmlClickString.append(link)
                        annotatedHtmlClickString.addStringAnnotation("href", content, annotatedHtmlClickString.length-link.length, annotatedHtmlClickString.length)
                        onClickState.value = true
                    }
                } finally {
                    // Popping in finally keeps the style stack balanced even if append throws.
                    annotatedHtmlClickString.pop(styleIndex)
                }
            }
        }
        // Symbol tags get their character in the icon font and <br> gets a newline; the other tags
        // were fully handled above.
        when (tag) {
            "{{tm}}" -> {
                annotatedHtmlClickString.appendSymbol(
                    "\u2122",
                )
            }
            "<br>" -> {
                annotatedHtmlClickString.append("\n")
            }
            "{{c}}" -> {
                annotatedHtmlClickString.appendSymbol(
                    "\u00A9",
                )
            }
            "{{r}}" -> {
                annotatedHtmlClickString.appendSymbol(
                    "\u00AE",
                )
            }
            "{{amicon}}" -> {
                annotatedHtmlClickString.appendSymbol(
                    "A",
                )
            }
        }
        // range.last is inclusive, so the next plain text starts one past it.
        lastIndex = match.range.last + 1
    }

    // Append any remaining text after the last match
    if (lastIndex < text.length) {
        annotatedHtmlClickString.append(text.substring(lastIndex, text.length))
    }

    return annotatedHtmlClickString.toAnnotatedString()
}

/**
 * Wraps the symbol in a span whose font family is R.font.cx_lrp_icon_sun, so the glyph shown comes
 * from that font.
 */
private inline fun AnnotatedString.Builder.appendSymbol(
    symbol: String
) {
    val styleIndex = pushStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.cx_lrp_icon_sun))))
    try {
        append(symbol)
    } finally {
        pop(styleIndex)
    }
}

/**
 * Unlike AutoSizeHtmlText, softWrap defaults to true here. fontSize is the largest size and, when
 * minFontSize is null, also the smallest, so null here means no shrinking.
 */
@Composable
fun CustomText(
    annotated: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit? = fontSize,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    placeholders: ImmutableWrapper<Map<String, InlineTextContent>>,
    softWrap: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign = TextAlign.Unspecified,
    testTag: String? = null
) {

    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    val contentColor = LocalContentColor.current
    val contentAlpha = LocalContentAlpha.current
    // Colour precedence is the explicit colour first, then the style's colour, then the ambient
    // content colour with the ambient content alpha applied.
    val color = if(color.isUnspecified) {
        if (style.color.isUnspecified) contentColor.copy(alpha = contentAlpha) else style.color
    }
    else color

    val finalColor =
        color

    val _modifier =
        if(onClick != null)
            // Keyed on onClick, so a new handler lambda restarts gesture detection. A tap before
            // the first layout finds no result and is ignored; otherwise the tap position becomes
            // a character offset in the annotated text.
            modifier.pointerInput(onClick){
                detectTapGestures { offset ->
                layoutResult.value?.let { layoutResult ->
                    onClick.invoke(layoutResult.getOffsetForPosition(offset))
                }
            }}
        else modifier

    // These values replace the style's own only where they are specified; unspecified or null
    // ones keep the style's values.
    val mergedStyle = style.merge(TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight
    ))

    // The layout callback stores the result before forwarding it, which is what lets the tap
    // handler above convert positions.
    AutoSizeText(
        annotated,
        _modifier,
        finalColor,
        minTextSize = minFontSize ?: fontSize,
        maxTextSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = placeholders,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        style = mergedStyle,
        testTag = testTag
    )
}

/**
 * Multiplies each colour channel by factor and clamps the result to 0..1, keeping alpha. Example:
 * red 0.8 with factor 0.5 gives 0.4, and with factor 2 gives 1.6, clamped to 1, so factors above 1
 * lighten.
 */
fun darkenColor(color: Color, factor: Float): Color {
    return Color(
        red = (color.red * factor).coerceIn(0f, 1f),
        green = (color.green * factor).coerceIn(0f, 1f),
        blue = (color.blue * factor).coerceIn(0f, 1f),
        alpha = color.alpha
    )
}

/**
 * Adds the widths of characters measured one at a time, markup characters included, until the sum
 * passes screenWidth, and returns the last index that still fit. It returns -1 for empty text or
 * when the first character alone is too wide. Because each character is laid out on its own, the
 * sum can differ from the width of the whole string.
 */
fun getLastVisibleCharIndex(
    text: String,
    style: TextStyle,
    screenWidth: Float,
    textMeasurer: TextMeasurer
): Int {
    if (text.isEmpty()) return -1
    var totalWidth = 0f
    var lastVisibleIndex = -1
    for (i in text.indices) {
        val char = text[i].toString()
        val textLayoutResult = textMeasurer.measure(char, style)
        totalWidth += textLayoutResult.size.width
        if (totalWidth > screenWidth) {
            break
        }
        lastVisibleIndex = i
    }
    val subText = text.slice(0..lastVisibleIndex)
    // Extend past placeholder tags so they are not cut in half
    val open = text.lastIndexOf("{{", lastVisibleIndex)
    val close = if (open >= 0) text.indexOf("}}", open) else -1
    return if (close >= 0 && close + 1 > lastVisibleIndex) close + 1 else lastVisibleIndex
}
