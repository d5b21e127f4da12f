/*
 * Gathers everything one flight segment's seat-map screen shows into one immutable value: flight
 * and passenger panels, the seat map, filters, legend, seat options, call-to-action state, errors,
 * and the nested segment settings. Most fields default to null or empty, and isAvailable starts
 * false, so a freshly built instance means a segment with nothing loaded yet.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import app.seatmap.model.SeatErrorMessage
import app.seatmap2.SeatMapUiModel
import app.seatmap4.SeatType
import app.seatselection2.MisaLioBottomSheetUiModel
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.FlightInfoPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.PaxCardPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SMSeatFilteringPanelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapLegendInfo
import localization.LocalizedStrings
import seat.history.SeatHistoryCache

/**
 * Each constructor call that omits infantHintLabel runs the LocalizedStrings lookup again, so the
 * label comes from the strings loaded at that moment. segmentConfigState defaults to the shared
 * initialState instance.
 */
data class SeatMapSegmentState(
    val flightId: String = "",
    val flightInfoState: FlightInfoPanelState? = null,
    val seatFilterState: SMSeatFilteringPanelState? = null,
    val seatMap: SeatMapUiModel? = null,
    val initialSeatSelections: Map<String, String> = mapOf(),
    val paxCardPanelState: PaxCardPanelState? = null,
    val seatOptions: MisaLioBottomSheetUiModel? = null,
    val legendInfos: List<SeatMapLegendInfo>? = null,
    val segmentConfigState: SeatMapSegmentConfigState = SeatMapSegmentConfigState.initialState,
    val ctaState: SeatMapCTAState = SeatMapCTAState.INIT,
    val selectedPaxRefId: String = "",
    val seatHistoryCache: SeatHistoryCache = SeatHistoryCache(),
    val selectedLegendType: SeatType? = null,
    val isAvailable: Boolean = false,
    val errorMessage: SeatErrorMessage? = null,
    val infantHintLabel: String = LocalizedStrings.getString("tsp.mobile.selectSeatPage.reminderBanner.infant.message")
) {
    companion object {
        /**
         * Building this instance runs the default infantHintLabel lookup once, when the companion
         * object is first initialized.
         */
        private val INIT: SeatMapSegmentState = SeatMapSegmentState()
    }
}
