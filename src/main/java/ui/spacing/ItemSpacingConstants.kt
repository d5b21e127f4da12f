/*
 * Dp values shared by the seat item spacing and height helpers.
 */
package ui.spacing

import androidx.compose.ui.unit.dp

object ItemSpacingConstants {
    val itemSpacing = 4.dp
    val businessBedRowItemOffset = 0.5.dp
    val itemGapSpacingMultiplier = 4.dp
    val bottomSpacerHeight = 16.dp
}
