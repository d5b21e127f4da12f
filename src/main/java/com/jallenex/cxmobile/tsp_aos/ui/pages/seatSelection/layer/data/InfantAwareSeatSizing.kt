/*
 * Supplies seat widths and heights in dp as a SeatLegendMeasurer: infant no-bed seats are 44 wide,
 * other no-bed seats 28, and any seat with a bed is 74 wide and 62 tall.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType
import androidx.compose.ui.unit.dp

object InfantAwareSeatSizing : SeatLegendMeasurer {
    override fun getSeatWidth(
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBed: Boolean,
    ): Float {
        val isInfantPreferred = seatLegendType == SeatType.INFANT_PREFERRED || seatLegendType == SeatType.INFANT
        return when {
            // The combined infant check must come before plain isNoBed, or infant no-bed seats
            // would get 28.
            isNoBed && isInfantPreferred -> 44.dp.value
            isNoBed -> 28.dp.value
            else -> 74.dp.value
        }
    }

    override fun getSeatHeight(isNoBed: Boolean): Float =
        when {
            isNoBed -> 28.dp.value
            else -> 62.dp.value
        }
}
