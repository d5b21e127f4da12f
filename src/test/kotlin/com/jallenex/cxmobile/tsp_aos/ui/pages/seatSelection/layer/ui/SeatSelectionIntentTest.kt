package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import app.pricing.BasicPrice
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent.ApplyPaxSelection
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent.ApplySeatSelectionSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import seat.history.SeatHistoryCache

/** Choosing seats flight by flight: a confirmed seat updates only its flight and the price on its button. */
class SeatSelectionIntentTest {

    private val screen = SeatMapScreenState(segmentStates = listOf(SeatMapSegmentState(flightId = "CX250"), SeatMapSegmentState(flightId = "CX251")))

    private fun success(segment: Int, price: BasicPrice?) =
        ApplySeatSelectionSuccess(segment, "PAX2", null, null, null, price, null, SeatHistoryCache(currentSelections = mapOf("PAX2" to "12A")))

    @Test
    fun confirmedSeatMovesToItsFlightWithTheNewTotal() {
        val after = success(1, BasicPrice("1,200", "HKD", 1200.0)).reduce(screen)
        val flight = after.segmentStates[1]
        assertEquals("PAX2" to "12A", flight.selectedPaxRefId to flight.seatHistoryCache.getSelectedSeat("PAX2"))
        assertEquals("1,200" to "HKD", flight.ctaState.totalPrice to flight.ctaState.priceCurrency)
        assertEquals(screen.segmentStates[0], after.segmentStates[0])
    }

    @Test
    fun noNewPriceKeepsTheButtonAndUnknownFlightsOrMissingPassengerCardsChangeNothing() {
        val priced = success(0, BasicPrice("300", "HKD", 300.0)).reduce(screen)
        assertEquals("300", success(0, null).reduce(priced).segmentStates[0].ctaState.totalPrice)
        assertSame(screen, success(5, null).reduce(screen))
        assertSame(screen, ApplyPaxSelection(0, null, null, null, "PAX1", false, false, true).reduce(screen))
    }
}
