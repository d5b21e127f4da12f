/*
 * Gives a seat item 16dp of bottom spacing when isSpacerAfter is set, otherwise 0dp.
 */
package ui.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.seatmap2.SeatItem

object ItemBottomSpacing {
    fun bottomSpacingFor(item: SeatItem): Dp =
        if (item.isSpacerAfter) ItemSpacingConstants.bottomSpacerHeight else 0.dp
}
