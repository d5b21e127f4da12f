/*
 * Distinguishes the two selection flows, baggage and seat, that lead into the overview.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui

enum class OverviewEntryPoint {
    FROM_BAGGAGE_SELECTION,
    FROM_SEAT_SELECTION
}
