/*
 * Contract for how much space goes before and after each item in a seat row.
 */
package app.seating

import app.seatmap2.SeatItem
import app.ui.rowlayout.RowTraits
import androidx.compose.ui.unit.Dp

/**
 * Strategy interface for calculating seat spacing
 */
interface SeatSpacingStrategy {
    /**
     * index is current's position in items, which lets implementations look at the neighbouring
     * items.
     */
    fun spacingBefore(index: Int, items: List<SeatItem>, traits: RowTraits, current: SeatItem): Dp
    fun spacingAfter(index: Int, items: List<SeatItem>, traits: RowTraits, current: SeatItem): Dp
}
