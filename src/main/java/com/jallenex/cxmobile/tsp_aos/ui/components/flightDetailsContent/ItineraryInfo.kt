package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

import model.CabinClass
import app.fare.model.FareClass

/**
 * Fare and class names show only when their show flags are true, independent of each other.
 */
internal data class ItineraryInfo(
    val cabinClass: CabinClass,
    val fareClass: FareClass,
    val rbd: String,
    val showFareName: Boolean,
    val showClassName: Boolean
)
