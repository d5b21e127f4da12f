/*
 * Renders strings that contain a small set of HTML-like tags and {{...}} tokens as styled Compose
 * text with tappable links. TextWithHTMLTags turns the raw string into an AnnotatedString through
 * buildStyledText. buildStyledText matches every pattern from createStyleMap in one alternation
 * and hands each match to appendMatchedText, which adds styling, link annotations, line breaks and
 * inline symbols from createInlineContentMap. Unless showFullText is set, truncateToWidth cuts the
 * plain text to what fits one screen width, and the annotated string is cut to match. CustomText
 * draws the result and turns taps into character offsets, which are looked up against href
 * annotations.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.jallenex.tsp.R

import theme.AppTheme

/**
 * Wraps BasicText so that a tap reports the character index under the finger rather than a pixel
 * position; onClick receives that index, and no tap detector is installed when onClick is null.
 */
@Composable
fun CustomText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    softWrap: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign = TextAlign.Unspecified,
    inlineContent: Map<String, InlineTextContent> = emptyMap()
) {
    // Holds the latest layout from onTextLayout; taps that arrive before the first layout are
    // ignored because the value is still null.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val contentColor = LocalContentColor.current
    val contentAlpha = LocalContentAlpha.current
    // Colour precedence is the explicit color argument, then the style's colour, then the ambient
    // content colour with the ambient content alpha applied.
    val overrideColorOrUnspecified = if (color.isSpecified) color
    else if (style.color.isSpecified) style.color
    else contentColor.copy(alpha = contentAlpha)

    BasicText(
        text = text,
        modifier = onClick?.let { c ->
            modifier.pointerInput(c) {
                // pointerInput is keyed on the callback, so the gesture detector restarts whenever
                // a different onClick lambda is passed.
                detectTapGestures { offset ->
                    layoutResult.value?.let {
                        // Maps the tap's pixel offset to the nearest character offset in the
                        // laid-out text.
                        val position = it.getOffsetForPosition(offset)
                        c(position)
                    }
                }
            }
        } ?: modifier,
        style = style.merge(TextStyle(
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            textAlign = textAlign,
            lineHeight = lineHeight
        )),
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        color = { overrideColorOrUnspecified }
    )
}

/**
 * Parses the tagged string, optionally shortens it to one screen width, and renders it with
 * CustomText; a tap on link text passes that link's href value to onClick.
 */
@Composable
fun TextWithHTMLTags(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign = TextAlign.Unspecified,
    hyperLinkColor: Color = colorResource(AppTheme.colors.linkColor),
    isHyperLinkBold: Boolean = true,
    onClick: (String) -> Unit = {},
    showFullText: Boolean = false
) {
    val hrefTag = "href"
    // Flipped to true by buildStyledText's callback during composition when at least one link with
    // visible text is found. It only goes from false to true, and only then is a tap handler
    // attached.
    val expanded = remember { mutableStateOf(false) }
    val drawnStyle = LocalTextStyle.current.merge(
        TextStyle(
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            lineHeight = lineHeight
        )
    )
    // Inline symbols are sized from the merged style's font size, so they follow fontSize when it
    // is given and the ambient text size otherwise.
    val inlineContent = createInlineContentMap(drawnStyle.fontSize, color)
    val styleMap = createStyleMap(hyperLinkColor, isHyperLinkBold)
    // The truncation limit is the full screen width in pixels, not the width of the composable.
    val screenWidthPx = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val textMeasurer = rememberTextMeasurer()
    val styledText = buildStyledText(
        adjustedText = text,
        styleMap = styleMap,
        hrefTag = hrefTag
    ) {
        expanded.value = true
    }
    // Truncation measures only the plain characters of the styled text, so tags are already
    // stripped and each inline token counts as its placeholder character.
    val adjustedText = truncateToWidth(styledText.text, showFullText, drawnStyle, screenWidthPx, textMeasurer)
    // When truncated, adjustedText is the kept prefix plus "...", so subtracting 3 recovers the
    // prefix length. Taking that prefix from styledText keeps the styles and href annotations
    // inside it. Example: 50 chars with 36 fitting gives subSequence(0, 36) followed by "...".
    val annotatedString = if (adjustedText == styledText.text) styledText
    else styledText.subSequence(0, adjustedText.length - 3) + AnnotatedString("...")
    CustomText(
        text = annotatedString,
        modifier = modifier,
        onClick = if (expanded.value) {
            { offset: Int ->
                val hrefAnnotation =
                    annotatedString.getStringAnnotations(hrefTag, offset, offset)
                        .firstOrNull()
                // Only the first href annotation covering the tapped offset is used; taps outside
                // link text do nothing.
                hrefAnnotation?.let { annotation ->
                    onClick(annotation.item)
                }
            }
        } else {
            null
        },
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        textAlign = textAlign,
        inlineContent = inlineContent
    )
}

/**
 * Builds the inline-content entries that appendInlineContent refers to by id. Each placeholder is
 * a fontSize-square box aligned above the baseline, whatever size its symbol is drawn at.
 */
@Composable
fun createInlineContentMap(fontSize: TextUnit, color: Color): Map<String, InlineTextContent> {
    // The icon is drawn 1dp smaller than the font size, with 2dp vertical padding and no tint so
    // the drawable's own colours show. "r" is drawn 4dp smaller than the font and "tm" 4dp larger.
    return mapOf(
        "uoIcon" to InlineTextContent(
            placeholder = Placeholder(
                width = fontSize,
                height = fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
            ),
            children = {
                Icon(
                    painterResource(id = R.drawable.ic_uoicon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(with(LocalDensity.current) { fontSize.toDp() - 1.dp })
                        .padding(vertical = 2.dp),
                    tint = Color.Unspecified
                )
            }
        ),
        "c" to InlineTextContent(
            placeholder = Placeholder(
                width = fontSize,
                height = fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
            ),
            children = {
                Text("\u00a9", color = color, fontSize = fontSize)
            }
        ),
        "r" to InlineTextContent(
            placeholder = Placeholder(
                width = fontSize,
                height = fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
            ),
            children = {
                Text("\u00ae", color = color, fontSize = dpToSp(fontSize, 4.dp))
            }
        ),
        "tm" to InlineTextContent(
            placeholder = Placeholder(
                width = fontSize,
                height = fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
            ),
            children = {
                Text("\u2122", color = color, fontSize = dpToSp(fontSize, 4.dp, false))
            }
        )
    )
}

/**
 * Maps each supported markup pattern to the SpanStyle applied to its content. Tokens that carry no
 * styling map to an empty SpanStyle so that they are still matched and removed from the visible
 * text.
 */
fun createStyleMap(
    hyperLinkColor: Color,
    isHyperLinkBold: Boolean
): Map<Regex, SpanStyle> {
    return mapOf(
        Regex("<b>(.*?)</b>") to SpanStyle(
            fontWeight = FontWeight.Bold
        ),
        Regex("<i>(.*?)</i>") to SpanStyle(
            fontStyle = FontStyle.Italic
        ),
        Regex("<highlight>(.*?)</highlight>") to SpanStyle(
            background = Color.Yellow
        ),
        Regex("<sup>(.*?)</sup>") to SpanStyle(
            baselineShift = BaselineShift.Superscript
        ),
        Regex("<sub>(.*?)</sub>") to SpanStyle(
            baselineShift = BaselineShift.Subscript
        ),
        Regex("<br>") to SpanStyle(),
        Regex("\\{\\{uoicon\\}\\}") to SpanStyle(),
        Regex("\\{\\{r\\}\\}") to SpanStyle(),
        Regex("\\{\\{c\\}\\}") to SpanStyle(),
        Regex("\\{\\{tm\\}\\}") to SpanStyle(),
        Regex("<a href=\"(.*?)\">(.*?)</a>") to SpanStyle(
            color = hyperLinkColor,
            fontWeight = if (isHyperLinkBold) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            }
        )
    )
}

/**
 * Walks the matches left to right. Text between matches is appended unstyled, and each match is
 * replaced by appendMatchedText's output. Example: "Hi <b>you</b>!" appends "Hi ", then bold
 * "you", then "!".
 */
fun buildStyledText(
    adjustedText: String,
    styleMap: Map<Regex, SpanStyle>,
    hrefTag: String,
    onClickableFound: () -> Unit
): AnnotatedString {
    return buildAnnotatedString {
        // The keys' patterns are joined in map order into one alternation. Where two patterns
        // could match at the same position, the earlier one wins. The capture groups are
        // renumbered inside the combined pattern, which is why appendMatchedText re-runs each
        // pattern on the match.
        val regexPattern = styleMap.keys.joinToString("|")
        var lastIndex = 0

        Regex(regexPattern).findAll(adjustedText).forEach { matchResult ->
            val matchRange = matchResult.range
            val matchedText = matchResult.value

            // Skips empty gaps, such as two adjacent tags.
            if (matchRange.first > lastIndex) {
                append(adjustedText.substring(lastIndex, matchRange.first))
            }

            appendMatchedText(
                matchText = matchedText,
                styleMap = styleMap,
                hrefTag = hrefTag,
                onClickableFound = onClickableFound
            )
            // range.last is inclusive, so the next unmatched text starts one past it.
            lastIndex = matchRange.last + 1
        }

        // Appends whatever follows the last match; with no matches at all, this appends the whole
        // input.
        if (lastIndex < adjustedText.length) {
            append(adjustedText.substring(lastIndex, adjustedText.length))
        }
    }
}

/**
 * Emits the replacement for one matched token. Every pattern that matches the whole token
 * contributes its styled content. Example: for <b>x</b>, group 1 is "x", and group 2 is absent and
 * so empty.
 */
fun AnnotatedString.Builder.appendMatchedText(
    matchText: String,
    styleMap: Map<Regex, SpanStyle>,
    hrefTag: String,
    onClickableFound: () -> Unit
) {
    styleMap.forEach { (regex, style) ->
        if (regex.matches(matchText)) {
            // For links, group 1 is the href and group 2 the visible text. For single-group tags,
            // group 1 is the tagged content. Tokens without groups yield two empty strings and
            // append nothing here.
            val linkUrl = regex.find(matchText)?.groupValues?.getOrNull(1).orEmpty()
            val styleText = regex.find(matchText)?.groupValues?.getOrNull(2).orEmpty()

            withStyle(style) {
                // An empty group 2 covers plain tags and also links with empty text. In the second
                // case the href itself is appended as visible text, with no annotation.
                if (styleText.isEmpty()) {
                    append(linkUrl)
                } else {
                    // Content is appended literally, so tags nested inside a matched tag appear as
                    // raw text rather than being parsed.
                    append(styleText)

                    // Mark the appended link text with the href annotation
                    addStringAnnotation(
                        tag = hrefTag,
                        annotation = linkUrl,
                        start = this.length - styleText.length,
                        end = this.length
                    )

                    onClickableFound()
                }
            }
        }
    }

    // Tokens with no text content are handled here: <br> becomes a newline and each {{...}} token
    // becomes an inline placeholder keyed to createInlineContentMap.
    when (matchText) {
        "{{uoicon}}" -> appendInlineContent("uoIcon")
        "{{tm}}" -> appendInlineContent("tm")
        "<br>" -> append("\n")
        "{{c}}" -> appendInlineContent("c")
        "{{r}}" -> appendInlineContent("r")
    }
}

// Returns the index of the last character that still fits within screenWidth, or -1
fun measureFittingLength(
    text: String,
    style: TextStyle,
    screenWidth: Float,
    textMeasurer: TextMeasurer
): Int {
    var totalWidth: Float
    var lastFitIndex = -1
    if (text.isEmpty()) return lastFitIndex
    var startIndex = 0
    val endIndex = text.length
    totalWidth = 0f

    // Each character is measured on its own and the widths are summed, so spacing between
    // character pairs is not taken into account. Example: at 30px per character on a 1080px width,
    // indices 0 to 35 fit and 35 is returned.
    while (startIndex < endIndex) {
        val currentChar = text.substring(startIndex, startIndex + 1)
        val charWidth = textMeasurer.measure(currentChar, style).size.width
        totalWidth += charWidth

        // Stops at the first character whose addition exceeds the width, so that character is not
        // counted.
        if (totalWidth > screenWidth) {
            break
        }
        lastFitIndex = startIndex
        startIndex++
    }

    return lastFitIndex
}

/**
 * Converts the size to dp using the current density and font scale, shifts it by adjustmentDp, and
 * converts it back. Example: at font scale 1.5, 16sp becomes 24dp, minus 4dp gives 20dp, which is
 * about 13.3sp.
 */
@Composable
fun dpToSp(fontSizeSp: TextUnit, adjustmentDp: Dp = 0.dp, isSubtract: Boolean = true): TextUnit {
    return with(LocalDensity.current) {
        val fontSizeDp = fontSizeSp.toDp()
        val calculate = if (isSubtract) fontSizeDp - adjustmentDp else fontSizeDp + adjustmentDp
        calculate.toSp()
    }
}

/**
 * Returns the text unchanged or cut to a prefix with "..." appended. The appended dots are not
 * counted against the width.
 */
fun truncateToWidth(
    text: String,
    needToShowFullText: Boolean,
    style: TextStyle,
    screenWidthPx: Float,
    textMeasurer: TextMeasurer
): String {
    // The fitting index plus one is a character count. An empty text gives -1 + 1 = 0 and is
    // returned as is. If not even the first character fits, the count is 0 and the result is just
    // "...".
    val length =
        if (needToShowFullText) text.length else measureFittingLength(text, style, screenWidthPx, textMeasurer) + 1
    return if (text.length > length) text.take(length) + "..." else text
}
