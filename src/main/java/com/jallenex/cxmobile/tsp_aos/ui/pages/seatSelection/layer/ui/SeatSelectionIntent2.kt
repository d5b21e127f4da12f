/*
 * Lists each action the seat selection screen can send as one sealed set, so a `when` over an
 * intent must handle every case or use else.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import app.seatmap4.SeatType
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo

sealed interface SeatSelectionIntent2 {
    /**
     * Dismiss and Confirm carry no data, so each exists as a single shared object.
     */
    object Dismiss : SeatSelectionIntent2
    data class SelectSegment(
        val selectedIndex: Int
    ) : SeatSelectionIntent2

    data class ViewMisaLio(
        val segmentIndex: Int
    ) : SeatSelectionIntent2

    data class TriggerCTAButton(
        val segmentIndex: Int,
        val isClickToGoBack: Boolean
    ) : SeatSelectionIntent2

    data class PaxSelected(
        val segmentIndex: Int,
        val paxRefId: String
    ) : SeatSelectionIntent2

    object Confirm : SeatSelectionIntent2
    data class ReloadOrder(
        val segmentIndex: Int
    ) : SeatSelectionIntent2

    /**
     * SeatSelected, SeatRemoved and RemoveSeatFromPax all carry the same SeatSelectionInfo
     * payload, so only the intent type tells a handler which action to take.
     */
    data class SeatSelected(
        val seatSelectionInfo: SeatSelectionInfo
    ) : SeatSelectionIntent2

    data class SeatRemoved(
        val seatSelectionInfo: SeatSelectionInfo
    ) : SeatSelectionIntent2

    data class RemoveSeatFromPax(
        val seatSelectionInfo: SeatSelectionInfo
    ) : SeatSelectionIntent2


    data class FilterSeats(
        val segmentIndex: Int,
        val filterType: SeatType?
    ) : SeatSelectionIntent2

    data class Initialize(
        val isManuallyReload: Boolean
    ) : SeatSelectionIntent2
}
