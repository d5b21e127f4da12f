package com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/** Wraps a value (e.g. a map of inline contents) so Compose treats it as stable. */
@Immutable
data class ImmutableWrapper<T>(val value: T)

fun <T> T.toImmutableWrapper(): ImmutableWrapper<T> = ImmutableWrapper(this)

/** Each step shrinks the font by this factor until the text fits or reaches the minimum size. */
private const val SHRINK_FACTOR = 0.9f

/**
 * Text that starts at [maxTextSize] (else the style's size) and shrinks until it fits its bounds
 * in [maxLines] lines, but not below [minTextSize]; the text is drawn once a fitting size is found.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    minTextSize: TextUnit = TextUnit.Unspecified,
    maxTextSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: ImmutableWrapper<Map<String, InlineTextContent>> = ImmutableWrapper(emptyMap()),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = TextStyle.Default,
    testTag: String? = null
) {
    val startSize = when {
        maxTextSize.isSpecified -> maxTextSize
        style.fontSize.isSpecified -> style.fontSize
        else -> 14.sp
    }
    val minSize = if (minTextSize.isSpecified) minTextSize else startSize
    var fontSize by remember(text, startSize, minSize) { mutableStateOf(startSize) }
    var readyToDraw by remember(text, startSize, minSize) { mutableStateOf(false) }

    BasicText(
        text = text,
        modifier = modifier
            .let { if (testTag != null) it.testTag(testTag) else it }
            .drawWithContent { if (readyToDraw) drawContent() },
        style = style.merge(TextStyle(color = color, fontSize = fontSize)),
        onTextLayout = { result ->
            val tooBig = result.hasVisualOverflow || result.lineCount > maxLines
            if (tooBig && fontSize.value * SHRINK_FACTOR >= minSize.value) {
                fontSize = (fontSize.value * SHRINK_FACTOR).sp
            } else {
                readyToDraw = true
                onTextLayout(result)
            }
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent.value
    )
}

/** Plain-text form: [fontSize] is the largest size, [minTextSize] the smallest it may shrink to. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minTextSize: TextUnit = 6.sp,
    fontFamily: FontFamily? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    alignment: Alignment = Alignment.TopStart,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = TextStyle.Default
) {
    val textAlign = when (alignment) {
        Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter -> TextAlign.Center
        Alignment.TopEnd, Alignment.CenterEnd, Alignment.BottomEnd -> TextAlign.End
        else -> TextAlign.Start
    }
    Box(modifier = modifier, contentAlignment = alignment) {
        AutoSizeText(
            text = AnnotatedString(text),
            color = color,
            minTextSize = minTextSize,
            maxTextSize = fontSize,
            overflow = overflow,
            softWrap = maxLines > 1,
            maxLines = maxLines,
            style = style.merge(
                TextStyle(
                    fontFamily = fontFamily,
                    fontWeight = fontWeight,
                    letterSpacing = letterSpacing,
                    textAlign = textAlign
                )
            )
        )
    }
}
