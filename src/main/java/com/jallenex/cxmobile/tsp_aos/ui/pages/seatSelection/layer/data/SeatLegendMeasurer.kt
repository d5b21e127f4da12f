/*
 * Measures legend seat size; width depends on seat type, optional direction and no-bed, height
 * only on no-bed.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.SeatDirectionType
import app.seatmap4.SeatType

interface SeatLegendMeasurer {
    fun getSeatWidth(seatLegendType: SeatType, seatDirectionType: SeatDirectionType?, isNoBed: Boolean): Float
    fun getSeatHeight(isNoBed: Boolean): Float
}
