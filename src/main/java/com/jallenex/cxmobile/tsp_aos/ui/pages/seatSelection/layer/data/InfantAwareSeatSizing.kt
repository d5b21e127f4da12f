package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType
import k1.h

object InfantAwareSeatSizing : SeatLegendMeasurer {
    override fun getSeatWidth(
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBed: Boolean,
    ): Float {
        val isInfantPreferred = seatLegendType == SeatType.INFANT_PREFERRED || seatLegendType == SeatType.INFANT
        return when {
            // A no-bed infant seat is drawn at 44 rather than 28, so the infant mark can fit. The
            // infant check only applies when isNoBed is true.
            isNoBed && isInfantPreferred -> h.g(44)
            isNoBed -> h.g(28)
            else -> h.g(74)
        }
    }

    override fun getSeatHeight(isNoBed: Boolean): Float =
        when {
            isNoBed -> h.g(28)
            else -> h.g(62)
        }
}
