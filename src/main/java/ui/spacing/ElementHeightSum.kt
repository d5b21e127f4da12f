/*
 * Sums the two heights, for example 40dp plus 16dp gives 56dp.
 */
package ui.spacing

import androidx.compose.ui.unit.Dp

object ElementHeightSum {
    fun sumHeights(maxElementHeight: Dp, maxBottomSpacerHeight: Dp): Dp =
        maxElementHeight + maxBottomSpacerHeight
}
