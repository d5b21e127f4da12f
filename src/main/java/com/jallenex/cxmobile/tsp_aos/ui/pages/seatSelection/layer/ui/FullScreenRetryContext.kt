/*
 * Groups a target segment index, action text, flight id and passenger ref id.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

data class FullScreenRetryContext(
    val targetSegmentIndex: Int,
    val action: String,
    val flightId: String,
    val targetPaxRefId: String
)
