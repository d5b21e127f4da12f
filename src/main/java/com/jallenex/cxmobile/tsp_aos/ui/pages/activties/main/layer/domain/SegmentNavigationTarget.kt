/*
 * Holds a booking screen route plus an optional search error argument, which is null by default.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain

import app.fare.model.BookingScreen
import app.flight.segment.SearchErrorState

data class SegmentNavigationTarget(
    val route: BookingScreen,
    val argument: SearchErrorState? = null,
)
