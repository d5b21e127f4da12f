/*
 * Places a text slot at the start and a graphic slot at the end of a row that fills the maximum
 * width. The graphic is subcomposed twice: once just to learn its width, then at that fixed width
 * and the text's height. The text is measured in between, in the width left after the graphic and
 * the spacing.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Gap reserved between text and graphic; it only narrows the text's width limit and is not used
 * when placing.
 */
private val TextToGraphicSpacing = DesignSystem.spacings.space12

@Composable
internal fun Layout(
    textContent: @Composable () -> Unit,
    graphicContent: @Composable () -> Unit
) {
    SubcomposeLayout { constraints ->
        measurePromotionalBar(textContent, graphicContent, constraints)
    }
}

private fun SubcomposeMeasureScope.measurePromotionalBar(
    textContent: @Composable () -> Unit,
    graphicContent: @Composable () -> Unit,
    constraints: Constraints
): MeasureResult {
    // Temp measurement to get the graphic width
    val testGraphicMeasurable = subcompose("test_graphic_mode_content", graphicContent).getOrNull(0)
    // Measured with the incoming constraints solely to read its width; this placeable is never
    // placed.
    val testGraphicPlaceable = testGraphicMeasurable?.measure(constraints)
    val testGraphicWidth = testGraphicPlaceable?.width ?: 0

    val spacing = TextToGraphicSpacing.toPx()
    // For example, maxWidth 360, graphic 48 and spacing 12 px give a text limit of 300; the result
    // never drops below minWidth.
    val textWidthLimit = (constraints.maxWidth - testGraphicWidth - spacing)
        .toInt()
        .coerceAtLeast(constraints.minWidth)

    // Measure text composable
    val textPlaceable = subcompose("text_content", textContent)
        .getOrNull(0)
        ?.measure(constraints.copy(maxWidth = textWidthLimit))
    // Also the fixed height given to the graphic below, so the graphic is sized to the text's
    // height.
    val minContentHeight = (textPlaceable?.height ?: 0).coerceAtLeast(constraints.minHeight)

    // Measure graphic mode composable using height based on text measurement
    // Fill the given height when measured with fixed size
    val graphicPlaceable = subcompose("graphic_mode_content", graphicContent)
        .getOrNull(0)
        ?.measure(Constraints.fixed(testGraphicWidth, minContentHeight))

    val layoutWidth = constraints.maxWidth
    // Zero when either slot emits nothing, even if the other one has content.
    val layoutHeight = when {
        (textPlaceable != null) && (graphicPlaceable != null) ->
            textPlaceable.height.coerceAtLeast(graphicPlaceable.height)

        else -> 0
    }

    return layout(layoutWidth, layoutHeight) {
        placeChildren(textPlaceable, graphicPlaceable, layoutWidth)
    }
}

private fun Placeable.PlacementScope.placeChildren(
    textPlaceable: Placeable?,
    graphicPlaceable: Placeable?,
    width: Int
) {
    textPlaceable?.let { placeable ->
        placeable.placeRelative(0, 0)
    }
    // Aligned to the end: width 360 and graphic 48 put it at x 312, mirrored under right-to-left
    // layout.
    graphicPlaceable?.let { placeable ->
        placeable.placeRelative(width - placeable.width, 0)
    }
}
