/*
 * Immutable snapshot of what the seat-and-extras overview renders; the defaults describe an empty
 * state with no bounds, blank price strings and zero passengers, shared as INIT.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent

import app.passenger2.BoundSummary

data class SeatAndExtrasContentState(
    val departingInfos: List<BoundSummary>? = null,
    val returningInfos: List<BoundSummary>? = null,
    val totalPrice: String = "",
    val priceCurrency: String = "",
    val noOfPax: Int = 0,
    val isComplexItinerary: Boolean = false,
    val complexItineraryInfos: List<List<BoundSummary>>? = null,
) {
    companion object {
        val INIT = SeatAndExtrasContentState()
    }
}
