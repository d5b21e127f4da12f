/*
 * Defines the closed set of seat selection events. Data classes carry the values for a toast, a
 * bottom sheet, a reminder or a scroll, while objects signal dismissal or confirmation. Because
 * the interface is sealed, a when over it can be exhaustive.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import app.seatmap4.SeatFeature
import app.misalio.MisaLioItem
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo

sealed interface SeatSelectionEvent {
    data class ShowSeatSelectionToast(
        val seatIdentifier: String,
        val seatPrice: String,
        val seatCurrency: String,
        val passengerName: String,
        val infantName: String
    ) : SeatSelectionEvent

    data class ShowMisaLioBottomSheet(val seatOptions: List<MisaLioItem>) :
        SeatSelectionEvent

    data class ShowSeatReminder(
        val hasNoWindow: Boolean,
        val seatFeatureType: SeatFeature,
        val seatSelectionInfo: SeatSelectionInfo
    ) : SeatSelectionEvent

    data class ShowSeatSummaryBottomSheet(
        val seatAndExtrasContentState:  SeatAndExtrasContentState,
    ) : SeatSelectionEvent

    /**
     * As an object it carries no data, so one singleton serves every emission.
     */
    object SeatSelectionDismissed : SeatSelectionEvent

    object SeatSelectionConfirmed : SeatSelectionEvent

    /**
     * Nothing here checks the range of segmentIndex.
     */
    data class SeatMapScrollToTop(val segmentIndex: Int) : SeatSelectionEvent
}
