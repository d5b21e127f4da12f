package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Manage booking: the trips list and a booking refreshed from the booking summary. */
class MmbBookingModelTest {

    private fun segment(id: String, departs: String) = BookingSegment().apply {
        segmentId = id
        transportInfo = BookingTransportation().apply { flightDateTime = departs }
    }

    private fun booking(ref: String, vararg segments: BookingSegment, disrupted: Boolean = false, first: Int = 0) =
        MmbBookingModel().apply {
            bookingReference = ref
            this.segments = arrayListOf(*segments)
            firstSegmentIndex = first
            setDisrupted(disrupted)
        }

    @Test
    fun tripsListPutsDisruptedBookingsFirstThenEarliestFirstFlight() {
        val later = booking("LATER", segment("1", "2026-03-01T10:00:00+0800"))
        // the first flight is the one firstSegmentIndex points at, not the list's first entry
        val sooner = booking("SOONER", segment("1", "2026-01-01T10:00:00+0800"),
            segment("2", "2026-02-01T10:00:00+0800"), first = 1)
        val disrupted = booking("DISRUPTED", segment("1", "2026-04-01T10:00:00+0800"), disrupted = true)

        val trips = listOf(later, disrupted, sooner).sorted()

        assertEquals(listOf("DISRUPTED", "SOONER", "LATER"), trips.map { it.bookingReference })
    }

    @Test
    fun summaryWithASegmentThisBookingLacksDowngradesItToSummaryLevel() {
        val stored = booking("ABC123", segment("S1", "2026-01-01T10:00:00+0800")).apply {
            bookingLevel = MmbBookingLevel.FULL
            expiryTime = Long.MAX_VALUE
        }
        val summarySegment = segment("S9", "2026-05-01T10:00:00+0800")
        val summary = booking("ABC123", summarySegment).apply { setCompanionBooking(true) }

        stored.copyBookingSummary2Current(summary)

        assertEquals(MmbBookingLevel.SUMMARY, stored.bookingLevel)
        assertTrue(stored.isSummary)
        assertEquals(0L, stored.expiryTime)
        assertSame(summarySegment, stored.segments.single())
        assertTrue(stored.isCompanionBooking)
    }
}
