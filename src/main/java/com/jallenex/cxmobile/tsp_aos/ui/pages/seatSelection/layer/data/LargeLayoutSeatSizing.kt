package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType
import k1.h

class LargeLayoutSeatSizing(
    private val isLargeLayout: Boolean,
) : SeatLegendMeasurer {
    override fun getSeatWidth(
        seatLegendType: SeatType,
        seatDirectionType: SeatDirectionType?,
        isNoBed: Boolean,
    ): Float =
        when (seatLegendType) {
            // Infant and EXL seats are always 44 wide, whatever the layout size or the isNoBed
            // flag.
            SeatType.INFANT_PREFERRED, SeatType.INFANT -> h.g(44)
            SeatType.EXL, SeatType.EXL_SPECIAL -> h.g(44)
            else -> if (isLargeLayout) h.g(28) else h.g(24)
        }

    /**
     * Height ignores isNoBed and follows only the layout size, 28 when large and 24 otherwise.
     */
    override fun getSeatHeight(isNoBed: Boolean): Float = if (isLargeLayout) h.g(28) else h.g(24)
}
