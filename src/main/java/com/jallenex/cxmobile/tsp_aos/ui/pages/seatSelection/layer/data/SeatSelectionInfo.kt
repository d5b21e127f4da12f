/*
 * Points to a segment, optionally a passenger and seat, and flags reminder-started selections.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

data class SeatSelectionInfo(
    val segmentIndex: Int,
    val paxRefId: String? = null,
    val seatIdentifier: String? = null,
    val isFromReminder: Boolean = false
)
