package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap4.SeatType

/**
 * This holds one legend entry together with its per-traveler price hints.
 */
data class SeatMapLegendInfo(
    val legendType: SeatType,
    val displayLegendTitle: String,
    val travelerPriceHints: List<TravelerPriceHintInfo>,
)
