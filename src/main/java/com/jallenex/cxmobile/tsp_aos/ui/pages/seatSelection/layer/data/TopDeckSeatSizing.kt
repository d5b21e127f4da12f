/*
 * Sizes seats by row position only: 118 dp wide when the direction's position is TOP and 98
 * otherwise, including for a null direction. Height is always 76, and seat type and isNoBed are
 * ignored.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.RowPosition
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType
import androidx.compose.ui.unit.dp

object TopDeckSeatSizing : SeatLegendMeasurer {
    override fun getSeatWidth(
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBed: Boolean,
    ): Float =
        if (seatDirectionType?.position == RowPosition.TOP) {
            118.dp.value
        } else {
            98.dp.value
        }

    override fun getSeatHeight(isNoBed: Boolean): Float = 76.dp.value
}
