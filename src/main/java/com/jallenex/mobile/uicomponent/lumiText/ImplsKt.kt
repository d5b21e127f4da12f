/*
 * Renders text by resolving one style from the visuals, positioning, the explicit style and the
 * ambient LocalTextStyle, then letting AutoSizedContainer supply a scale factor that shrinks or
 * grows font size and line height before Text draws. The annotated variant also stores each new
 * layout in state, so the link modifier can map a tap position to a character offset, and it
 * forwards every layout to the caller's callback. In both variants, null constraint fields fall
 * back to ellipsis overflow, soft wrap, unlimited max lines and one min line.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Used when the resolved style leaves font size unspecified, so the scale factor always multiplies
 * a concrete sp value.
 */
private val DefaultFontSize = 14.sp

@Composable
fun AnnotatedImpl(
    text: AnnotatedString,
    modifier: Modifier,
    visuals: TextVisuals,
    positioning: TextPositioning,
    constraints: TextConstraints,
    size: TextAutoSize,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    onLinkClick: ((InlineLinkClick) -> Unit)?
) {
    val finalStyle = getStyle(
        visuals,
        positioning,
        style,
        LocalTextStyle.current
    )
    // Latest text layout, needed to resolve taps on inline links
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    AutoSizedContainer(
        size = size,
        modifier = modifier
    ) { autoSizeScale ->
        val (finalFontSize, finalLineHeight) =
            scaleFontSizeAndLineHeight(
                finalStyle,
                autoSizeScale
            )
        // layoutResult.value is null on the first composition, so taps then find no link; once
        // onTextLayoutFinal writes a layout, recomposition rebuilds this modifier with it.
        val textModifier: Modifier =
            if (onLinkClick != null) {
                Modifier.inlineLinkClickable(
                    layoutResult.value,
                    text,
                    onLinkClick
                )
            } else {
                Modifier
            }
        // Only the annotated variant forces heading line breaking and automatic hyphenation; the
        // raw variant keeps the resolved style's settings.
        val scaledStyle =
            finalStyle.copy(
                fontSize = finalFontSize,
                lineHeight = finalLineHeight,
                lineBreak = LineBreak.Heading,
                hyphens = Hyphens.Auto
            )
        // Remembered per onTextLayout, so the wrapper is kept across recompositions until the
        // caller's callback changes; it records the layout before forwarding it.
        val onTextLayoutFinal: (TextLayoutResult) -> Unit = remember(onTextLayout) {
            { layout: TextLayoutResult ->
                layoutResult.value = layout
                onTextLayout?.invoke(layout)
            }
        }
        Text(
            text = text,
            modifier = textModifier,
            overflow = constraints.overflow ?: TextOverflow.Ellipsis,
            softWrap = constraints.softWrap ?: true,
            maxLines = constraints.maxLines ?: Int.MAX_VALUE,
            minLines = constraints.minLines ?: 1,
            onTextLayout = onTextLayoutFinal,
            style = scaledStyle
        )
    }
}

@Composable
fun RawImpl(
    text: String,
    modifier: Modifier,
    visuals: TextVisuals,
    positioning: TextPositioning,
    constraints: TextConstraints,
    size: TextAutoSize,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?
) {
    val finalStyle = getStyle(
        visuals,
        positioning,
        style,
        LocalTextStyle.current
    )

    AutoSizedContainer(
        size = size,
        modifier = modifier
    ) { autoSizeScale ->
        val (finalFontSize, finalLineHeight) =
            scaleFontSizeAndLineHeight(
                finalStyle,
                autoSizeScale
            )
        val scaledStyle =
            finalStyle.copy(
                fontSize = finalFontSize,
                lineHeight = finalLineHeight
            )
        Text(
            text = text,
            style = scaledStyle,
            overflow = constraints.overflow ?: TextOverflow.Ellipsis,
            softWrap = constraints.softWrap ?: true,
            maxLines = constraints.maxLines ?: Int.MAX_VALUE,
            minLines = constraints.minLines ?: 1,
            onTextLayout = onTextLayout ?: remember { { _: TextLayoutResult -> } },
        )
    }
}


/**
 * Example with both values unspecified and scale 0.8: font 14sp gives line height 16.1sp, and the
 * result is 11.2sp and 12.88sp.
 */
private fun scaleFontSizeAndLineHeight(
    actualStyle: TextStyle,
    autoSizeScale: Float
):Pair<TextUnit,TextUnit> {
    var finalFontSize = actualStyle.fontSize
    if (finalFontSize.isUnspecified) {
        finalFontSize = DefaultFontSize
    }
    val originalLineHeight = actualStyle.lineHeight
    // An unspecified line height is estimated from the already defaulted font size, so it is
    // always an sp value here.
    val finalLineHeight =
        if (originalLineHeight.isUnspecified) {
            val fontSizeEstimatedLineHeight =
                finalFontSize * 1.15
            fontSizeEstimatedLineHeight // This line height is for particular FontSize, so multiple by autoSizeScale next is OK.
        } else {
            originalLineHeight
        }
    // The font size and an sp line height are multiplied by the container's scale, so a scale of 1
    // leaves the resolved style unchanged. An em line height follows the scaled font by itself.
    val combineFinalFontSize =
        finalFontSize * autoSizeScale
    // For example, 1.5em stays 1.5em because it is resolved against the scaled font size, while
    // 20sp at scale 0.5 becomes 10sp.
    val combineFinalLineHeight =
        if (finalLineHeight.isEm) finalLineHeight else finalLineHeight * autoSizeScale
    return combineFinalFontSize to combineFinalLineHeight
}
