/*
 * Holds one bound's flight route and, for each passenger type, the rule details shown for it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent

import flight.FlightRouteState
import app.fare.model.PassengerTypeItem

data class BoundRulesState(
    val flightRoute: FlightRouteState,
    val passengerTypeRulesDetails: Map<PassengerTypeItem, List<RulesDetailsState>>
)
