/*
 * Pairs a FareClass cabin and a FareClass2 fare with the rbd string and two name-showing flags.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

import app.fare.model.FareClass
import app.fare.model.FareClass2

data class ItineraryInfo(
    val cabinClass: FareClass,
    val fareClass: FareClass2,
    val rbd: String,
    val showFareName: Boolean,
    val showClassName: Boolean
)
