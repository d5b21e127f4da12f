package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap

import com.jallenex.mobile.olss.R
import org.junit.Assert.assertEquals
import org.junit.Test

class SeatMapLegendModelV2Test {

    @Test
    fun extraLegroomLegendHasItsIcon() {
        val model = SeatMapLegendModelV2(arrayListOf(SeatMapLegendModelV2.LEGEND_SEAT_EXTRALEGROOM))
        assertEquals(R.drawable.ic_legend_exl_seat, model.getIconRes(model.legend[0]))
    }
}
