package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryInputInfo
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import tripsummary.TripSummaryBuilder

/**
 * Rebuilds the trip summary inputs and marks every info button as editable only while
 * the trip is not read-only.
 */
internal class AncillaryCardVisibility {
    /**
     * The inputs argument is not read; the list is always rebuilt from the current booking state.
     */
    fun filter(inputs: List<TripSummaryInputInfo>): List<TripSummaryInputInfo> {
        val tripSummaryInputInfoList = TripSummaryBuilder.buildSections()
        return tripSummaryInputInfoList.map { inputInfo ->
            val updatedStates = inputInfo.info.buttonListState.map { state ->
                state.isInfoCardEditable = !ApiCaller.getBookingContext().getTripState().isReadOnly()
                state
            }
            inputInfo.copy(info = inputInfo.info.copy(buttonListState = updatedStates))
        }
    }
}
