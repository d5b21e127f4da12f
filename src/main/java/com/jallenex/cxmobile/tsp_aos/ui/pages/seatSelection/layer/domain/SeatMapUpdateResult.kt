package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

import app.seatmap2.SeatMapUiModel

/**
 * Data class representing the result of seat map data transformation
 */
data class SeatMapUpdateResult(
    val updatedSeatMap: SeatMapUiModel?,
    val priceInfo: SeatPriceInfo?
)
