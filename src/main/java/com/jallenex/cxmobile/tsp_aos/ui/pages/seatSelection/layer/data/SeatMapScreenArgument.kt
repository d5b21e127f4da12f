/*
 * Carries the data source the seat-map screen reads and calls.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

data class SeatMapScreenArgument(
    val seatMapRepository: SeatSelectionDataSource
)
