/*
 * Lays out child composables left to right and starts a new line whenever the next child would
 * pass the maximum width. The measure policy measures each child once with loosened constraints.
 * splitIntoLines then groups the placeables into lines and records each line's tallest height.
 * computeRowDimensions sizes the layout within the incoming constraints, and placeLineRows places
 * the lines top to bottom, aligning each child vertically inside its line. Spacing is converted to
 * pixels on every measure pass.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

@Composable
fun SMAutoWrapRow(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    alignmentInLine: Alignment.Vertical = Alignment.Top,
    content: @Composable () -> Unit
) {
    // Keyed on the three parameters, so the same policy instance is kept across recompositions
    // until one of them changes; children arrive as measurables and need no key.
    val measurePolicy =
        remember(horizontalSpacing, verticalSpacing, alignmentInLine) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    val horizontalSpacingPx = horizontalSpacing.roundToPx()
                    val verticalSpacingPx = verticalSpacing.roundToPx()
                    // Every line must fit within this width, except a line holding a single child
                    // that is wider on its own.
                    val maxRowWidthPx = constraints.maxWidth

                    // With no children the layout takes the smallest allowed size and places
                    // nothing.
                    if (measurables.isEmpty()) {
                        return layout(
                            width = constraints.minWidth,
                            height = constraints.minHeight
                        ) { }
                    }

                    // Children may be as narrow and as short as they like but no wider than the
                    // row; maxHeight is kept from the parent.
                    val childConstraints =
                        constraints.copy(
                            minWidth = 0,
                            maxWidth = maxRowWidthPx,
                            minHeight = 0
                        )

                    // Each child is measured exactly once in this pass, as Compose requires.
                    val placeables = measurables.map { measurable -> measurable.measure(childConstraints) }

                    val lineData =
                        splitIntoLines(
                            placeables = placeables,
                            maxRowWidthPx = maxRowWidthPx,
                            horizontalSpacingPx = horizontalSpacingPx
                        )

                    val layoutDimensions =
                        computeRowDimensions(
                            lineData = lineData,
                            horizontalSpacingPx = horizontalSpacingPx,
                            verticalSpacingPx = verticalSpacingPx,
                            constraints = constraints,
                            maxRowWidthPx = maxRowWidthPx
                        )

                    return layout(
                        width = layoutDimensions.width,
                        height = layoutDimensions.height
                    ) {
                        placeLineRows(
                            scope = this,
                            lineData = lineData,
                            lineHeights = lineData.lineHeights,
                            horizontalSpacingPx = horizontalSpacingPx,
                            verticalSpacingPx = verticalSpacingPx,
                            alignmentInLine = alignmentInLine
                        )
                    }
                }
            }
        }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Appends a copy of the current line together with its height. The copy matters because the caller
 * clears and reuses the same mutable list for the next line. Empty lines are skipped, which keeps
 * lines and lineHeights the same length.
 */
private fun addLineIfNotEmpty(
    currentLinePlaceables: List<Placeable>,
    currentLineHeightPx: Int,
    lines: MutableList<List<Placeable>>,
    lineHeights: MutableList<Int>
) {
    if (currentLinePlaceables.isNotEmpty()) {
        lines.add(currentLinePlaceables.toList())
        lineHeights.add(currentLineHeightPx)
    }
}

/**
 * Greedy first fit: a placeable joins the current line while the widened line still fits;
 * otherwise the line is closed and the placeable starts a new one. Example with maxRowWidthPx 100,
 * spacing 0, widths 60, 30 and 20 and heights 20, 30 and 10: 60 fits, 30 makes 90 and fits, and 20
 * would make 110, so the lines are [60, 30] with height 30 and [20] with height 10.
 */
private fun splitIntoLines(
    placeables: List<Placeable>,
    maxRowWidthPx: Int,
    horizontalSpacingPx: Int
): LineData {
    val lines = mutableListOf<List<Placeable>>()
    val lineHeights = mutableListOf<Int>()
    val currentLinePlaceables = mutableListOf<Placeable>()
    var currentLineWidthPx = 0
    var currentLineHeightPx = 0

    placeables.forEach { placeable ->
        if (placeable.width > maxRowWidthPx) {
            // A placeable wider than the row gets a line of its own
            addLineIfNotEmpty(currentLinePlaceables, currentLineHeightPx, lines, lineHeights)
            // The wide placeable is recorded directly, and the running line is reset so that the
            // next placeable starts a fresh line instead of sharing this one.
            lines.add(listOf(placeable))
            lineHeights.add(placeable.height)
            clearLine(currentLinePlaceables)
            currentLineWidthPx = 0
            currentLineHeightPx = 0
        } else {
            val fitsInCurrentLine =
                fitsInLine(
                    currentLinePlaceables = currentLinePlaceables,
                    currentLineWidthPx = currentLineWidthPx,
                    placeable = placeable,
                    horizontalSpacingPx = horizontalSpacingPx,
                    maxRowWidthPx = maxRowWidthPx
                )

            if (fitsInCurrentLine) {
                currentLinePlaceables.add(placeable)
                currentLineWidthPx =
                    nextLineWidth(
                        currentLinePlaceables = currentLinePlaceables,
                        placeable = placeable,
                        currentLineWidthPx = currentLineWidthPx,
                        horizontalSpacingPx = horizontalSpacingPx
                    )
                // The line height is the tallest child so far; shorter children are offset inside
                // it later by alignOffset.
                currentLineHeightPx = max(currentLineHeightPx, placeable.height)
            } else {
                addLineIfNotEmpty(currentLinePlaceables, currentLineHeightPx, lines, lineHeights)
                clearLine(currentLinePlaceables)
                currentLinePlaceables.add(placeable)
                // The new line starts with this placeable's width alone and no leading spacing.
                currentLineWidthPx = placeable.width
                currentLineHeightPx = placeable.height
            }
        }
    }

    // Flushes the last line, which the loop never closes on its own.
    addLineIfNotEmpty(currentLinePlaceables, currentLineHeightPx, lines, lineHeights)

    return LineData(lines = lines, lineHeights = lineHeights)
}

private fun computeRowDimensions(
    lineData: LineData,
    horizontalSpacingPx: Int,
    verticalSpacingPx: Int,
    constraints: Constraints,
    maxRowWidthPx: Int
): LayoutDimensions {
    val rowHeight =
        totalHeight(
            lineData = lineData,
            verticalSpacingPx = verticalSpacingPx,
            constraints = constraints
        )
    // A line holding one oversized child can be wider than the row, so the width is clamped back
    // to the maximum; minWidth is applied last.
    val rowWidth =
        maxLineWidth(
            lines = lineData.lines,
            horizontalSpacingPx = horizontalSpacingPx,
            constraints = constraints
        ).coerceAtMost(maxRowWidthPx).coerceAtMost(constraints.maxWidth).coerceAtLeast(constraints.minWidth)
    return LayoutDimensions(
        width = rowWidth,
        height = rowHeight
    )
}

/**
 * A line's width is the sum of its children's widths plus size - 1 spacing gaps, never negative,
 * and the widest line wins. minWidth is returned only when there are no lines.
 */
private fun maxLineWidth(
    lines: List<List<Placeable>>,
    horizontalSpacingPx: Int,
    constraints: Constraints
): Int =
    lines
        .maxOfOrNull { line ->
            line.sumOf { placeable ->
                placeable.width
            } + (line.size - 1).times(horizontalSpacingPx).coerceAtLeast(0)
        } ?: constraints.minWidth

/**
 * Returns the width a line would reach with placeable appended: just its width if the list passed
 * in is empty, otherwise the current width plus one gap plus its width.
 */
private fun nextLineWidth(
    currentLinePlaceables: List<Placeable>,
    placeable: Placeable,
    currentLineWidthPx: Int,
    horizontalSpacingPx: Int
): Int =
    if (currentLinePlaceables.isEmpty()) {
        placeable.width
    } else {
        currentLineWidthPx + horizontalSpacingPx + placeable.width
    }

/**
 * Adds the line heights plus one vertical gap between each pair of lines, then clamps the sum to
 * the parent's height range. Example: heights 30 and 10 with spacing 8 give 48.
 */
private fun totalHeight(
    lineData: LineData,
    verticalSpacingPx: Int,
    constraints: Constraints
): Int {
    if (lineData.lines.isEmpty()) {
        return constraints.minHeight
    }

    val totalHeightCalculated =
        lineData.lineHeights.sum() + (lineData.lines.size - 1).times(verticalSpacingPx).coerceAtLeast(0)
    return totalHeightCalculated.coerceAtLeast(constraints.minHeight).coerceAtMost(constraints.maxHeight)
}

private fun alignOffset(
    alignmentInLine: Alignment.Vertical,
    lineHeight: Int,
    placeableHeight: Int
): Int =
    when (alignmentInLine) {
        Alignment.Top -> 0
        Alignment.CenterVertically -> (lineHeight - placeableHeight) / 2
        Alignment.Bottom -> lineHeight - placeableHeight
        else -> 0
    }

/**
 * Reaching exactly maxRowWidthPx still counts as fitting.
 */
private fun fitsInLine(
    currentLinePlaceables: List<Placeable>,
    currentLineWidthPx: Int,
    placeable: Placeable,
    horizontalSpacingPx: Int,
    maxRowWidthPx: Int
): Boolean =
    nextLineWidth(
        currentLinePlaceables = currentLinePlaceables,
        placeable = placeable,
        currentLineWidthPx = currentLineWidthPx,
        horizontalSpacingPx = horizontalSpacingPx
    ) <=
        maxRowWidthPx

/**
 * Stacks lines from y 0, advancing by each line's height plus verticalSpacingPx between lines but
 * not after the last, which matches the sum in totalHeight.
 */
private fun placeLineRows(
    scope: Placeable.PlacementScope,
    lineData: LineData,
    lineHeights: List<Int>,
    horizontalSpacingPx: Int,
    verticalSpacingPx: Int,
    alignmentInLine: Alignment.Vertical
) {
    var yPosition = 0
    lineData.lines.forEachIndexed { lineIndex, line ->
        val lineHeight = lineHeights.getOrElse(lineIndex) { 0 }
        placeLine(
            scope = scope,
            line = line,
            lineHeight = lineHeight,
            yPosition = yPosition,
            horizontalSpacingPx = horizontalSpacingPx,
            alignmentInLine = alignmentInLine
        )
        yPosition += lineHeight
        if (lineIndex < lineData.lines.size - 1) {
            yPosition += verticalSpacingPx
        }
    }
}

/**
 * Places children from x 0 with horizontalSpacingPx between neighbours, which mirrors the width
 * sum in maxLineWidth. placeRelative mirrors x in right-to-left layouts.
 */
private fun placeLine(
    scope: Placeable.PlacementScope,
    line: List<Placeable>,
    lineHeight: Int,
    yPosition: Int,
    horizontalSpacingPx: Int,
    alignmentInLine: Alignment.Vertical
) {
    var xPosition = 0
    line.forEachIndexed { placeableIndex, placeable ->
        val offset = alignOffset(alignmentInLine, lineHeight, placeable.height)
        with(scope) {
            placeable.placeRelative(
                x = xPosition,
                y = yPosition + offset
            )
        }
        xPosition += placeable.width
        if (placeableIndex < line.size - 1) {
            xPosition += horizontalSpacingPx
        }
    }
}

/**
 * Empties the working list in place; lines already recorded are unaffected because
 * addLineIfNotEmpty stored copies.
 */
private fun clearLine(currentLinePlaceables: MutableList<Placeable>) {
    currentLinePlaceables.clear()
}
