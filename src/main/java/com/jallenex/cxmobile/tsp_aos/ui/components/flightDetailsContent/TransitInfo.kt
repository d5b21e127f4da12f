/*
 * Immutable value holding a transit flag, duration text and the transit location code.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

data class TransitInfo(
    val hasTransit: Boolean,
    val transitDuration: String,
    val transitAtCode: String
)
