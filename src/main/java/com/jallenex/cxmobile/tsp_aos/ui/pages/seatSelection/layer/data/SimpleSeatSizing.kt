/*
 * Sizes every seat at 28 dp square except infant no-bed seats, which are 44 wide; the direction is
 * ignored, and height stays 28 whatever isNoBed is.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType
import androidx.compose.ui.unit.dp

object SimpleSeatSizing : SeatLegendMeasurer {
    override fun getSeatWidth(
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBed: Boolean,
    ): Float {
        val isInfantPreferred = seatLegendType == SeatType.INFANT_PREFERRED || seatLegendType == SeatType.INFANT
        return when {
            // Both conditions must hold, so an infant seat with a bed still gets 28.
            isNoBed && isInfantPreferred -> 44.dp.value
            else -> 28.dp.value
        }
    }

    override fun getSeatHeight(isNoBed: Boolean): Float = 28.dp.value
}
