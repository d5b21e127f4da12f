/*
 * Lays out a top bar with three optional children, picked by layoutId: a start item, an end item
 * and a title. The start and end items are measured first, because their widths cap how wide the
 * title may be so that it stays centred on the whole bar without overlapping them. The bar fills
 * the maximum width and is as tall as its tallest child or the minimum height. placeChildren then
 * centres every child vertically and pins the start and end items to the edges.
 */
package com.jallenex.mobile.uicomponent.lumiBottomSheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.comparisons.maxOf

private object CenteredTitleTopBarMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Dropping the minimums lets the side items keep their natural size instead of being
        // stretched to the bar's minimum size.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val startPlaceable = measurables
            .firstOrNull { it.layoutId == "start_item" }
            ?.measure(looseConstraints)

        val endPlaceable = measurables
            .firstOrNull { it.layoutId == "end_item" }
            ?.measure(looseConstraints)

        // A missing slot counts as zero width and height, so the title can use that side's space.
        val startWidth = startPlaceable?.width ?: 0
        val startHeight = startPlaceable?.height ?: 0
        val endWidth = endPlaceable?.width ?: 0
        val endHeight = endPlaceable?.height ?: 0

        val layoutWidth = constraints.maxWidth
        val halfWidth = layoutWidth / 2
        // The title gets the widest space that stays centred between the start and end slots.
        val maxTitleWidth = maxOf(
            0,
            2 * minOf(
                halfWidth - startWidth,
                halfWidth - endWidth
            )
        )

        // With a width of 400, start 48 and end 96: half is 200, min(152, 104) is 104, so the
        // title may be 208 wide, spanning 96 to 304 and just touching the end item.
        val centerConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = maxTitleWidth
        )

        val titlePlaceable = measurables
            .firstOrNull { it.layoutId == "center_item" }
            ?.measure(centerConstraints)

        val titleWidth = titlePlaceable?.width ?: 0
        val titleHeight = titlePlaceable?.height ?: 0

        // Including constraints.minHeight means the bar is never shorter than the smallest height
        // it must take, even when every child is smaller.
        val layoutHeight = maxOf(
            startHeight,
            titleHeight,
            endHeight,
            constraints.minHeight
        )

        // The width is always the maximum width, whatever the children measure.
        return layout(layoutWidth, layoutHeight) {
            placeChildren(
                layoutHeight = layoutHeight,
                startPlaceable = startPlaceable,
                startHeight = startHeight,
                endPlaceable = endPlaceable,
                layoutWidth = layoutWidth,
                endWidth = endWidth,
                endHeight = endHeight,
                centerPlaceable = titlePlaceable,
                centerWidth = titleWidth,
                centerHeight = titleHeight
            )
        }
    }

    private fun Placeable.PlacementScope.placeChildren(
        layoutHeight: Int,
        startPlaceable: Placeable?,
        startHeight: Int,
        endPlaceable: Placeable?,
        layoutWidth: Int,
        endWidth: Int,
        endHeight: Int,
        centerPlaceable: Placeable?,
        centerWidth: Int,
        centerHeight: Int
    ) {
        // Integer division can put odd-height children one pixel off true centre.
        val centerY = layoutHeight / 2
        startPlaceable?.placeRelative(
            x = 0,
            y = centerY - startHeight / 2
        )
        // The end item sits flush against the far edge; placeRelative mirrors these positions in
        // right-to-left layouts.
        endPlaceable?.placeRelative(
            x = layoutWidth - endWidth,
            y = centerY - endHeight / 2
        )
        // The title is centred on the full bar, not on the gap between the side items, which is
        // why its width was capped symmetrically.
        centerPlaceable?.placeRelative(
            x = (layoutWidth - centerWidth) / 2,
            y = centerY - centerHeight / 2
        )
    }
}
