package com.jallenex.mobile.olss.helper

import com.jallenex.mobile.olss.bookingService.dataModel.PaxCheckInStatus
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Manage booking and check-in: a passenger's check-in state on one flight of the booking. */
class MmbBookingHelperTest {

    private fun paxSegment(pax: String, checkedIn: Boolean = false, standby: Boolean = false) = CprPassengerSegment().apply {
        segmentId = "S1"
        passengerId = pax
        setCheckedIn(checkedIn)
        setCanCheckIn(true)
        setCheckInStandBy(standby)
    }

    private val booking = MmbBookingModel().apply {
        cprJourneys = arrayListOf(CprJourney().apply {
            journeyId = "J1"
            passengerSegments = listOf(paxSegment("P1", checkedIn = true), paxSegment("P2", standby = true), paxSegment("P3"))
        })
    }

    @Test
    fun checkInStateIsFoundByJourneySegmentAndPassenger() {
        assertTrue(MmbBookingHelper.isCheckedIn(booking, "J1", "S1", "P1"))
        assertTrue(MmbBookingHelper.isCheckInStandBy(booking, "J1", "S1", "P2"))
        assertFalse(MmbBookingHelper.isCheckedIn(booking, "J2", "S1", "P1"))
        assertFalse(MmbBookingHelper.isCheckedIn(null, "J1", "S1", "P1"))
        assertEquals(listOf(PaxCheckInStatus.CHECKED_IN, PaxCheckInStatus.CHECKED_IN, PaxCheckInStatus.CAN_CHECK_IN),
            booking.cprJourneys[0].passengerSegments.map { it.checkInStatus })
    }

    @Test
    fun flightCodeUsesTheMarketingCarrierOnlyWhenItHasANumber() {
        assertEquals("CX250", MmbBookingHelper.buildFlightCode("CX", "250", "KA", "5250"))
        assertEquals("KA5250", MmbBookingHelper.buildFlightCode("CX", "", "KA", "5250"))
        assertEquals("", MmbBookingHelper.buildFlightCode(null, "250", "KA", null))
    }
}
