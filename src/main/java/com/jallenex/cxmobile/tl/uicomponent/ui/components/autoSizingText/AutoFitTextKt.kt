/*
 * Shrinks an AnnotatedString's font until it fits a width and line limit, then draws it with
 * BasicText. The usable width in pixels comes from the box constraints or an explicit maxWidth,
 * minus excludedWidth. A LaunchedEffect keyed on text, width, excluded width and starting size
 * writes the chosen size into remembered state, and that write causes recomposition. The effect
 * calls the binary search only when the text overflows; before the effect sets the state, the text
 * is drawn unscaled.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.autoSizingText

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AutoFitText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    initialFontSize: TextUnit = 14.sp,
    maxWidth: Dp? = null,
    excludedWidth: Dp = 0.dp,
    minFontSize: TextUnit = 4.sp,
    maxLines: Int = 1,
    fontSizePrecision: Float = 0.1f,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    BoxWithConstraints(modifier) {
        val density = LocalDensity.current
        val textMeasurer = rememberTextMeasurer()
        // An explicit maxWidth takes precedence over the incoming constraint's maximum width.
        val effectiveMaxWidth = maxWidth ?: this.maxWidth

        // Calculate the optimal font size
        var calculatedFontSize by remember(
            text,
            effectiveMaxWidth,
            excludedWidth,
            initialFontSize
        ) { mutableStateOf<TextUnit?>(null) }
        var needsScaling by remember(
            text,
            effectiveMaxWidth,
            excludedWidth,
            initialFontSize
        ) { mutableStateOf(false) }

        LaunchedEffect(text, effectiveMaxWidth, excludedWidth, initialFontSize) {
            // For example, 200dp minus 40dp at density 2 gives 320 px; a negative difference
            // clamps to 0.
            val allowedWidthPx = with(density) {
                (effectiveMaxWidth - excludedWidth).toPx().toInt()
            }.coerceAtLeast(0)

            // With no room at all, the floor size is used without measuring anything.
            if (allowedWidthPx <= 0) {
                calculatedFontSize = minFontSize
                needsScaling = true
                return@LaunchedEffect
            }

            // If the starting size is already at or below the floor, there is no range to search.
            if (initialFontSize.value <= minFontSize.value) {
                calculatedFontSize = initialFontSize
                needsScaling = false
                return@LaunchedEffect
            }

            // Measures the text with its own styles; if it already fits within maxLines, no
            // scaling is applied.
            val maxTextLayoutResult = textMeasurer.measure(
                text = text,
                constraints = Constraints(maxWidth = allowedWidthPx)
            )
            if (maxTextLayoutResult.lineCount <= maxLines) {
                calculatedFontSize = initialFontSize
                needsScaling = false
                return@LaunchedEffect
            }

            needsScaling = true
            calculatedFontSize = searchFontSize(
                text = text,
                textMeasurer = textMeasurer,
                allowedWidthPx = allowedWidthPx,
                minFontSize = minFontSize,
                maxFontSize = initialFontSize,
                maxLines = maxLines,
                precision = fontSizePrecision
            )
        }

        // Holds the text passed to BasicText: a resized copy when scaling applies, otherwise the
        // original.
        val fontSize = remember(calculatedFontSize, text, needsScaling) {
            if (needsScaling && calculatedFontSize != null) {
                text.withFontSize(calculatedFontSize!!)
            } else text
        }


        BasicText(
            text = fontSize,
            overflow = overflow,
            maxLines = maxLines,
        )
    }
}

/**
 * Binary search keeps the largest tested size that fits within maxLines. It stops once the
 * interval is no wider than precision. With 4 to 14 sp and a precision of 0.1, it takes seven
 * measurements. If no midpoint fits, it returns minFontSize, which is never measured, and
 * maxFontSize is never tested.
 */
private fun searchFontSize(
    text: AnnotatedString,
    textMeasurer: TextMeasurer,
    allowedWidthPx: Int,
    minFontSize: TextUnit,
    maxFontSize: TextUnit,
    maxLines: Int,
    precision: Float
): TextUnit {
    var left = minFontSize.value
    var right = maxFontSize.value
    var bestFontSize = left

    while (right - left > precision) {
        val mid = (left + right) / 2f
        val layout = textMeasurer.measure(
            text = text.withFontSize(mid.sp),
            constraints = Constraints(maxWidth = allowedWidthPx)
        )
        if (layout.lineCount <= maxLines) {
            bestFontSize = mid
            left = mid
        } else {
            right = mid
        }
    }

    return bestFontSize.sp
}


/**
 * The whole text gets the new size, and each existing span style is copied with that size on top.
 * Paragraph styles are copied over unchanged.
 */
private fun AnnotatedString.withFontSize(fontSize: TextUnit): AnnotatedString =
    buildAnnotatedString {
        append(this@withFontSize.text)
        // The base style covers the whole string, so ranges without a span style also get the new
        // size.
        addStyle(SpanStyle(fontSize = fontSize), 0, this@withFontSize.text.length)
        for (span in spanStyles) {
            // Each copy keeps the span's other attributes and replaces only its size.
            addStyle(span.item.copy(fontSize = fontSize), span.start, span.end)
        }
        for (paragraph in paragraphStyles) {
            addStyle(paragraph.item, paragraph.start, paragraph.end)
        }
    }
