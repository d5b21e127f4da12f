/*
 * Renders a tooltip bubble that holds a text message. The modifier, color and arrow position are
 * read from the `LocalIconTooltipDefaults` composition local, and fixed fallbacks apply where a
 * default is Unspecified. The message is drawn by `TightWrapText` inside
 * `LumiIconTooltipView.Container`, whose width is capped by a grid-based maximum. `TightWrapText`
 * stores the `TextLayoutResult` delivered by `onTextLayout` and reads it while laying out, so the
 * box narrows to the actual lines.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.utility.Specified
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.asSpecified
import kotlin.math.ceil
import kotlin.math.floor

private val D: LumiIconTooltipView.Defaults
    @Composable get() = LocalIconTooltipDefaults.current

@SuppressLint("ModifierParameter")
@Composable
fun LumiIconTooltipView(
    modifier: Modifier = when (val specifiable = D.modifier) {
        is Specified -> specifiable.value
        is Unspecified -> Modifier
    },
    message: String,
    containerColor: Color = when (val specifiable = D.containerColor) {
        is Specified -> specifiable.value
        is Unspecified -> DesignSystem.colors.contentNeutralPrimary
    },
    arrowPosition: LumiIconTooltipView.ArrowPosition = when (val specifiable = D.arrowPosition) {
        is Specified -> specifiable.value
        is Unspecified -> LumiIconTooltipView.ArrowPosition.Default
    },
) {
    // The maximum width is three grid columns plus the two gutters between them, converted to Dp.
    LumiIconTooltipView.Container(
        modifier.widthIn(max = LumiGridSystem.getColumns(3).plus(LumiGridSystem.getGutters(2)).toDp()),
        arrowPosition,
        containerColor,
    ) {
        // An empty message gives a container with no text child.
        if (message.isNotEmpty()) {
            TightWrapText(
                text = message,
                style = DesignSystem.typography.body3.copy(color = DesignSystem.colors.contentNeutralInverse),
            )
        }
    }
}

// Text whose measured width shrinks to the widest laid-out line instead of the full constraint width.
@Composable
private fun TightWrapText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Stays null until the first `onTextLayout` callback. Because the layout block reads this
    // state, storing a new result triggers another layout pass that uses the new lines.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val mergedStyle = style.merge(TextStyle(fontWeight = fontWeight, textDecoration = textDecoration))
    BasicText(
        text = text,
        modifier = modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            val result = textLayoutResult.value
            // Before any layout result exists, or when it has no lines, the text keeps the full
            // size it was measured at.
            if (result == null || result.lineCount == 0) {
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            } else {
                // The minimum left and maximum right across all lines give the horizontal extent
                // actually covered by text, for example when short lines are centered or aligned
                // to the end.
                val left = (0 until result.lineCount).minOf { result.getLineLeft(it) }
                val right = (0 until result.lineCount).maxOf { result.getLineRight(it) }
                // Width spans the leftmost line start to the rightmost line end, rounded up so no
                // glyph is clipped; e.g. lines spanning 3.4 to 120.2 give ceil(120.2) - floor(3.4) = 118.
                layout(ceil(right).toInt() - floor(left).toInt(), placeable.height) {
                    // Shifting left by `floor(left)` puts the leftmost line at x = 0 in the
                    // narrowed box; for example, a left of 3.4 places the text at -3.
                    placeable.place(-floor(left).toInt(), 0)
                }
            }
        },
        style = mergedStyle,
        onTextLayout = { textLayoutResult.value = it },
        overflow = overflow,
        maxLines = maxLines,
    )
}

@Preview
@Composable
private fun MyPreview() {
    // In this preview the arrow offset is half the width, which centers the arrow below the
    // anchor.
    CompositionLocalProvider(
        LocalIconTooltipDefaults provides LumiIconTooltipView.Defaults(
            arrowPosition = LumiIconTooltipView.ArrowPosition(LumiIconTooltipView.Position.Below) { it / 2 }
                .asSpecified()
        )
    ) {
        LumiIconTooltipView(message = "Tooltip message")
    }
}
