package com.jallenex.mobile.olss.bookingService.dataModel.olci

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZonedDateTime

/** Online check-in: a flight's check-in state, boarding passes and whether it has been flown. */
class SegmentModelTest {

    private fun pax(checkedIn: Boolean, boardingPass: String? = null) = PassengersModel().apply {
        setCheckedIn(checkedIn)
        boardingPassCode = boardingPass
    }

    private fun segment(carrier: String, departs: String, actualDeparture: String? = null, vararg passengers: PassengersModel) =
        SegmentModel().apply {
            transport = TransportModel().apply {
                flightInfo = FlightInfoModel().apply { operatingCarrierCode = carrier }
                timeAndDate = TimeDateModel().apply {
                    scheduledTimeOfDeparture = departs
                    actualTimeOfDeparture = actualDeparture
                }
                this.passengers = passengers.toList()
            }
        }

    @Test
    fun oneCheckedInPassengerShowsCheckedInAndABoardingPassCodeMeansAPass() {
        val seg = segment("CX", "2026-01-01T10:00:00+08:00", null, pax(true, "M1PASS"), pax(false))
        assertTrue(seg.isShowCheckInStr)
        assertFalse(seg.noMbpCodeByPassenger())
        assertFalse(seg.transport.isAllPassengerCheckIn)
        assertTrue(segment("CX", "2026-01-01T10:00:00+08:00", null, pax(false, "")).noMbpCodeByPassenger())
    }

    @Test
    fun ownFlightsCountAsFlownOnlyOnceTheyHaveDepartedAndPartnerFlightsBySchedule() {
        val departs = "2026-01-01T10:00:00+08:00"
        val afterDeparture = ZonedDateTime.parse(departs).toInstant().toEpochMilli() + 1
        assertFalse(segment("KA", departs).isCompletedSegment(afterDeparture))
        assertTrue(segment("KA", departs, "2026-01-01T10:20:00+08:00").isCompletedSegment(0L))
        assertTrue(segment("BA", departs).isCompletedSegment(afterDeparture))
        assertFalse(segment("BA", departs).isCompletedSegment(afterDeparture - 1))
        assertTrue(SegmentModel().isCompletedSegment(0L))
    }
}
