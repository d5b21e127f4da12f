/*
 * Computes a seat item's height as elementWidthDp times span, plus 4dp for each extra span except
 * in business bed rows. For example, 30dp with span 3 gives 90dp plus 8dp, or 98dp.
 */
package ui.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.seatmap2.SeatItem
import app.ui.rowlayout.RowTraits

object ItemHeightCalculator {
    fun calculateItemsHeight(
        item: SeatItem,
        rowTraits: RowTraits
    ): Dp {
        val spanHeight = item.elementWidthDp * item.span
        val spanGapHeight =
            if (!rowTraits.isBusinessBedRow && item.span > 1) ItemSpacingConstants.itemGapSpacingMultiplier * (item.span - 1) else 0.dp
        return spanHeight + spanGapHeight
    }
}
