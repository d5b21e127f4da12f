package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.RowPosition
import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType
import k1.h

object TopDeckSeatSizing : SeatLegendMeasurer {
    override fun getSeatWidth(
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBed: Boolean,
    ): Float =
        if (seatDirectionType?.position == RowPosition.TOP) {
            h.g(118)
        } else {
            h.g(98)
        }

    /**
     * Every seat has height 76, whatever isNoBed is.
     */
    override fun getSeatHeight(isNoBed: Boolean): Float = h.g(76)
}
