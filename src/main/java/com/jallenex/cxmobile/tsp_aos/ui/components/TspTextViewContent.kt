package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * [TspTextView] with the text style given as [textStyle] and the common overrides (colour, weight,
 * line height, alignment) merged into it; an unspecified override keeps the style's value.
 */
@Composable
fun TspTextViewContent(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    TspTextView(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle.merge(
            TextStyle(color = color, fontWeight = fontWeight, lineHeight = lineHeight, textAlign = textAlign ?: TextAlign.Unspecified)
        ),
    )
}

/** [TspTextViewContent] with a test tag on the text. */
@Composable
fun CompositionTspTextView(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    testTag: String = "",
) {
    TspTextViewContent(
        text = text,
        modifier = if (testTag.isEmpty()) modifier else modifier.testTag(testTag),
        textStyle = textStyle,
        color = color,
        lineHeight = lineHeight,
    )
}
