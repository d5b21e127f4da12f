/*
 * Immutable holder of display strings plus cabin, fare and transportation categories; every field
 * has a default (empty string, false or UNKNOWN), so a no-argument instance is a blank state.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel

import app.cabin.CabinType
import payment.bundle.FareFamily
import app.transport.TransportationType

data class FlightInfoPanelState(
    val departure: String = "",
    val arrival: String = "",
    val date: String = "",
    val cabinLabel: String = "",
    val fareLabel: String = "",
    val transportationIdLabel: String = "",
    val transportationLabel: String = "",
    val isMisaLioAvailable: Boolean = false,
    val cabinType: CabinType = CabinType.UNKNOWN,
    val fareType: FareFamily = FareFamily.UNKNOWN,
    val transportationType: TransportationType = TransportationType.UNKNOWN,
)
