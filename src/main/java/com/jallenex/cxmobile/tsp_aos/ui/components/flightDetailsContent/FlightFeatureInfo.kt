/*
 * Immutable value holding a feature's inclusion flag, description text and hidden flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class FlightFeatureInfo(
    val isIncluded: Boolean,
    val infoDesc: String,
    val isHidden: Boolean
)
