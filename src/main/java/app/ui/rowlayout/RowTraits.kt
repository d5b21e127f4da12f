/*
 * Holds facts about a whole row, derived by RowTraitsCalculator from the row's elements.
 */
package app.ui.rowlayout

import androidx.compose.ui.unit.Dp

data class RowTraits(
    val isBusinessBedRow: Boolean,
    val containsSeatElement: Boolean,
    val maxElementHeight: Dp,
    val isFirstRow: Boolean
)
