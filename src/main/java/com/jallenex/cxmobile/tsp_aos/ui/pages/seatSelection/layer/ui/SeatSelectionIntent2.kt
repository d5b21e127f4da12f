package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import app.seatmap4.SeatType
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo

/**
 * Every user action on the seat selection layer is one of these cases, so a `when` over it with no
 * else branch fails to compile until a new case is handled.
 */
sealed interface SeatSelectionIntent {
    object Dismiss : SeatSelectionIntent
    data class SelectSegment(
        val selectedIndex: Int
    ) : SeatSelectionIntent

    data class ViewMisaLio(
        val segmentIndex: Int
    ) : SeatSelectionIntent

    data class TriggerCTAButton(
        val segmentIndex: Int,
        val isClickToGoBack: Boolean
    ) : SeatSelectionIntent

    data class PaxSelected(
        val segmentIndex: Int,
        val paxRefId: String
    ) : SeatSelectionIntent

    object Confirm : SeatSelectionIntent
    data class ReloadOrder(
        val segmentIndex: Int
    ) : SeatSelectionIntent

    data class SeatSelected(
        val seatSelectionInfo: SeatSelectionInfo
    ) : SeatSelectionIntent

    data class SeatRemoved(
        val seatSelectionInfo: SeatSelectionInfo
    ) : SeatSelectionIntent

    data class RemoveSeatFromPax(
        val seatSelectionInfo: SeatSelectionInfo
    ) : SeatSelectionIntent


    /**
     * A null filterType carries no seat type, so it stands for no filter rather than a particular
     * one.
     */
    data class FilterSeats(
        val segmentIndex: Int,
        val filterType: SeatType?
    ) : SeatSelectionIntent

    data class Initialize(
        val isManuallyReload: Boolean
    ) : SeatSelectionIntent
}
