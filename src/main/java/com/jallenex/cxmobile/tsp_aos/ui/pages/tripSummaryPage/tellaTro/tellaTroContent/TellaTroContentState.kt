/*
 * Bundles the trip type, a list of BoundFareState, header tabs and an optional free-cancellation
 * message, starting from a return trip with no bounds, tabs or message.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import app.fare.model.TripType
import app.search.header.SearchPanelHeader

data class TellaTroContentState(
    val tripType: TripType,
    val boundFare: List<BoundFareState>,

    val tabTypes: List<SearchPanelHeader>,

    val freeCancellationMessage: String?,
) {
    companion object {
        val init = TellaTroContentState(
            tripType = TripType.RETURN,
            boundFare = emptyList(),
            tabTypes = emptyList(),
            freeCancellationMessage = null,
        )
    }

    /**
     * Computed on each read: true only for MULTI_CITY or STOPOVER, so it is false for init's
     * RETURN.
     */
    val isMultiCityOrStopover: Boolean
        get() = tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER
}
