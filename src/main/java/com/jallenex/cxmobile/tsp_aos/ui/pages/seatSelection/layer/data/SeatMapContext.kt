package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

/**
 * A null segmentContext is kept as null, not turned into an empty list.
 */
data class SeatMapContext(
    val segmentContext: List<SeatMapSegmentContext>?,
)
