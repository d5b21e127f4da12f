package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * Lays out up to three optional slots in one row: lead-in, separator, tail.
 */
@Composable
fun FlexibleInfoRow(
    modifier: Modifier = Modifier,
    leadIn: (@Composable () -> Unit)? = null,
    separator: (@Composable () -> Unit)? = null,
    tail: (@Composable () -> Unit)? = null
) {
    Layout(
        content = {
            leadIn?.let { Box(Modifier.layoutId("leadIn")) { it() } }
            separator?.let { Box(Modifier.layoutId("separator")) { it() } }
            tail?.let { Box(Modifier.layoutId("tail")) { it() } }
        },
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Children are found by layoutId rather than position because any slot may be
                // missing.
                val leadInMeasurable = measurables.firstOrNull { it.layoutId == "leadIn" }
                val separatorMeasurable = measurables.firstOrNull { it.layoutId == "separator" }
                val tailMeasurable = measurables.firstOrNull { it.layoutId == "tail" }

                // Measure the separator (if any) first so we know how much room
                // remains for the lead-in and the tail.
                // When absent, width = 0 (no effect).
                val separatorPlaceable = separatorMeasurable?.measure(constraints.copy(minWidth = 0))
                val separatorWidth = separatorPlaceable?.width ?: 0

                // Distribute the remaining width using the intrinsic widths as caps:
                // - The lead-in takes its intrinsic width, but at most half of the remaining space.
                // - The tail takes its intrinsic width, but at most what the lead-in leaves over.
                // This also applies when there is no separator (separatorWidth = 0).
                val available = (constraints.maxWidth - separatorWidth).coerceAtLeast(0)
                // Integer division drops the odd pixel, which then goes to the tail's share.
                val halfAvailable = available / 2

                // Intrinsics are queried at maxHeight; the maximum intrinsic width is the
                // width the content needs to lay out without wrapping.
                val leadIntrinsic =
                    leadInMeasurable?.maxIntrinsicWidth(constraints.maxHeight) ?: 0
                val tailIntrinsic =
                    tailMeasurable?.maxIntrinsicWidth(constraints.maxHeight) ?: 0

                // Capping at half keeps a long lead-in from starving the tail; with 200 available,
                // a lead-in needing 150 gets 100.
                val leadWidth = minOf(leadIntrinsic, halfAvailable)
                // The tail gets whatever the lead-in leaves, so a short lead-in frees room for the
                // tail; with 200 available and a lead-in needing 60, the tail may take up to 140.
                val tailWidth = minOf(tailIntrinsic, available - leadWidth)

                // Lead/tail are measured with tight widths (exact width = assigned slot width);
                // multi-line content wraps within the slot and grows in height instead of width.
                val leadInPlaceable = leadInMeasurable
                    ?.measure(constraints.copy(minWidth = leadWidth, maxWidth = leadWidth))
                // A child with no content still receives a tight zero width when its slot is zero.
                val tailPlaceable = tailMeasurable
                    ?.measure(constraints.copy(minWidth = tailWidth, maxWidth = tailWidth))

                // Row height should accommodate the tallest child; width is the occupied area
                // (at least the incoming minimum width). This can be less than incoming maxWidth.
                val rowHeight = maxOf(
                    leadInPlaceable?.height ?: 0,
                    separatorPlaceable?.height ?: 0,
                    tailPlaceable?.height ?: 0
                )
                // Children never exceed their slots, so the row may be narrower than maxWidth but
                // never below minWidth.
                val width = maxOf(
                    constraints.minWidth,
                    leadWidth + separatorWidth + tailWidth
                )

                // Children are placed side by side and vertically centred in the row.
                return layout(width, rowHeight) {
                    // Each child is centred on its own height; integer division puts any odd pixel
                    // below.
                    leadInPlaceable?.let { it.placeRelative(0, (rowHeight - it.height) / 2) }
                    separatorPlaceable?.let { it.placeRelative(leadWidth, (rowHeight - it.height) / 2) }
                    tailPlaceable?.let {
                        it.placeRelative(leadWidth + separatorWidth, (rowHeight - it.height) / 2)
                    }
                }
            }
        }
    )
}
