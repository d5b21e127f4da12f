/*
 * Goes through a cabin row's elements once and sums them up as RowTraits: two kinds of flag and
 * the tallest element height.
 */
package app.ui.rowlayout

import app.cabin.CabinType
import app.seatmap2.CabinRowUiModel
import app.seatmap2.SeatItem
import androidx.compose.ui.unit.dp

object RowTraitsCalculator {

    /**
     * Each flag is sticky, so one matching element is enough to set it; an empty row gives all
     * flags false and a 0 dp maximum.
     */
    fun calculate(rowUiModel: CabinRowUiModel): RowTraits {
        var isBusinessBedRow = false
        var containsSeatElement = false
        var maxElementHeight = 0.dp
        var isFirstRow = false

        // Only business elements that are not marked as a no-bed layout set the bed flag.
        rowUiModel.cabinElements.forEach { element ->

            if (
                element.cabinType == CabinType.BUSINESS &&
                !element.isNoBedLayout
            ) {
                isBusinessBedRow = true
            }

            if (element is SeatItem.Seat) {
                containsSeatElement = true
            }

            // The maximum starts at 0 dp, so for heights 40, 60 and 50 dp the result is 60 dp. If
            // every height is 0 dp or less, the result stays 0 dp.
            if (element.elementHeightDp > maxElementHeight) {
                maxElementHeight = element.elementHeightDp
            }
            if(element.cabinType == CabinType.FIRST) {
                isFirstRow = true
            }
        }

        return RowTraits(
            isBusinessBedRow = isBusinessBedRow,
            containsSeatElement = containsSeatElement,
            maxElementHeight = maxElementHeight,
            isFirstRow = isFirstRow
        )
    }
}
