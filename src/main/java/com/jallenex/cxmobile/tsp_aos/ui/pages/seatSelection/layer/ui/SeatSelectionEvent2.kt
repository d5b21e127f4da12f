/*
 * Two payload-free singleton events that are compared by identity.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

sealed class SeatSelectionEvent2 {
    object DefaultEvent: SeatSelectionEvent2()
    object AlternateEvent: SeatSelectionEvent2()
}
