package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapScreenState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent

/**
 * Data class representing the result of seat map initialization
 */
data class SeatMapInitializationResult(
    val state: SeatMapScreenState,
    val action: SeatSelectionIntent?,
    val events: List<SeatSelectionEvent>
)
