/*
 * Pairs one flight route with its fare details for each passenger type, as an immutable value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import app.fare.model.PassengerTypeItem
import flight.FlightRouteState

/**
 * Passenger types are map keys, so each type has at most one fare details entry.
 */
data class BoundFareState(
    val flightRoute: FlightRouteState,
    val passengerTypeFareDetails: Map<PassengerTypeItem, FareDetailsState>
)
