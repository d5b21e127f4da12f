/*
 * Builds the flight details content state for a chosen journey by passing FlightDetailsMapper the
 * origin and destination city names fixed at construction.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import app.flight.model.JourneyV2
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState
import flightdetails.FlightDetailsMapper

class JourneyDetailsBuilder(
    private val originCityName: String,
    private val destinationCityName: String
) {
    /**
     * Each call reuses the same two city names; only the journey varies.
     */
    fun buildFlightDetails(selectedJourney: JourneyV2): FlightDetailsContentState {
        return FlightDetailsMapper.buildJourneyDetails(
            originCityName,
            destinationCityName,
            selectedJourney
        )
    }
}
