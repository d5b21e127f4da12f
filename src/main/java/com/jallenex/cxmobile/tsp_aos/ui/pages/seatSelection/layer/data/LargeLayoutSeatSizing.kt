package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType
import androidx.compose.ui.unit.dp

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
            SeatType.INFANT_PREFERRED, SeatType.INFANT -> 44.dp.value
            SeatType.EXL, SeatType.EXL_SPECIAL -> 44.dp.value
            else -> if (isLargeLayout) 28.dp.value else 24.dp.value
        }

    /**
     * Height ignores isNoBed and follows only the layout size, 28 when large and 24 otherwise.
     */
    override fun getSeatHeight(isNoBed: Boolean): Float = if (isLargeLayout) 28.dp.value else 24.dp.value
}
