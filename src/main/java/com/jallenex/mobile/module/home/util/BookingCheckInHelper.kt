/*
 * Answers check-in and mobile boarding pass questions about a booking. findCurrentBooking picks
 * the first stored booking that has an upcoming unflown segment. getJourneySegments narrows that
 * booking to the journey of its next unflown segment, and getPrimaryPassenger takes the primary
 * passenger from the first of those segments. Most predicates read the first cprJourneys entry,
 * and the passenger-level ones match by the primary passenger's id, so a null booking, a missing
 * journey or a missing primary passenger makes them return false.
 */
package com.jallenex.mobile.module.home.util

import android.content.Context
import app.boardingpass.FlightModel2
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingSummaryProvider
import com.jallenex.mobile.utils.AppUtils

object BookingCheckInHelper {

    /**
     * True only when the first journey's passenger whose id equals the primary passenger's id has
     * canCheckIn set; a null flag counts as false.
     */
    fun canCheckIn(currentBooking: MmbBookingModel?): Boolean {
        return currentBooking?.cprJourneys?.firstOrNull()?.passengers?.find { passenger ->
            passenger.passengerId == getPrimaryPassenger(currentBooking)?.passengerId
        }?.canCheckIn == true
    }

    /**
     * When the booking is null both sides are null, and the comparison then returns true.
     */
    fun isSameJourneyAsFirstSegment(currentBooking: MmbBookingModel?): Boolean {
        val segments = getJourneySegments(currentBooking)
        val journey = currentBooking?.cprJourneys?.firstOrNull()
        return segments?.firstOrNull()?.journeyId == journey?.journeyId
    }

    /**
     * Returns null when the user is not signed in, the session is inactive, no stored booking has
     * an unflown segment, or reading storage throws.
     */
    fun findCurrentBooking(context: Context): MmbBookingModel? {
        var currentBooking: MmbBookingModel? = null
        try {
            if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
                BookingSummaryProvider(context).getStorage()?.data?.firstOrNull { booking ->
                    findUnflownSegment(booking) != null
                }?.let { booking ->
                    currentBooking = booking
                }
            }
        } catch (exception: Exception) {
            //nothing to do
        }

        return currentBooking
    }

    /**
     * Matches on rloc equal to the booking reference plus the first unflown segment's operating
     * flight number and company. A null or empty list, or no unflown segment, gives null.
     */
    fun findSavedMbp(
        booking: MmbBookingModel?,
        savedMBPs: List<FlightModel2>?
    ): FlightModel2? {
        savedMBPs?.let { notNullHits ->
            return if (notNullHits.isNotEmpty()) {
                findUnflownSegment(booking)?.let { segment ->
                    notNullHits.find { hit ->
                        (hit.rloc == booking?.bookingReference) &&
                                (hit.operateFlightNumber == segment.operateSegmentNo) &&
                                (hit.operateCompany == segment.operateCompany)

                    }
                }
            } else {
                null
            }
        }
        return null
    }

    /**
     * If the first unflown segment in stored order has a journeyId, the segments that have one are
     * sorted by journeyId, and the first unflown segment there picks which journey's segments are
     * returned, in stored order. Example: A(j2, unflown) then B(j1, unflown) returns the j1
     * segments.
     */
    fun getJourneySegments(currentBooking: MmbBookingModel?): List<BookingSegment>? {
        currentBooking?.segments?.let { segments ->
            val firstUnflownSegment =
                UnflownSegmentFinder.findUnflownSegment(segments, currentBooking)
            if (firstUnflownSegment != null && !firstUnflownSegment.journeyId.isNullOrBlank()) {
                val segmentsWithOnlyJourneyId = currentBooking.segments?.filter { segment ->
                    !segment.journeyId.isNullOrBlank()
                }
                val sortedSegmentsFirst = segmentsWithOnlyJourneyId?.sortedWith(
                    SegmentJourneyComparator()
                )

                val firstUnflownSegmentInJourney = UnflownSegmentFinder.findUnflownSegment(
                    sortedSegmentsFirst,
                    currentBooking
                )
                firstUnflownSegmentInJourney?.let {
                    return currentBooking.segments?.filter { segment ->
                        firstUnflownSegmentInJourney.journeyId == segment.journeyId
                    }
                }
            } else {
                // Without a journeyId, only that single segment is returned, or null if no segment
                // qualifies.
                return firstUnflownSegment?.let { arrayListOf(it) }
            }
        }
        return null
    }

    fun getPrimaryPassenger(currentBooking: MmbBookingModel?): BookingSegmentPassenger? {
        return getJourneySegments(currentBooking)?.firstOrNull()?.segmentPassengers?.find { passenger ->
            passenger.isPrimaryPassenger
        }
    }

    /**
     * Orders by journeyId's natural order; compareValues places nulls first.
     */
    private class SegmentJourneyComparator : Comparator<BookingSegment> {
        override fun compare(first: BookingSegment?, second: BookingSegment?): Int {
            return compareValues(first?.journeyId, second?.journeyId)
        }
    }

    /**
     * departureTimeInterval is divided by 1000 before it is compared with lastUpdateTimestamp, so
     * 5000 against a stamp of 4 passes and 4000 does not.
     */
    fun findUnflownSegment(booking: MmbBookingModel?): BookingSegment? {
        return booking?.let {
            booking.segments?.firstOrNull { segment ->
                segment.isUnFlownSegment && segment.departureTimeInterval / 1000 > booking.lastUpdateTimestamp
            }
        }
    }

    /**
     * The journey-level and the primary passenger's allowMBP must both be true.
     */
    fun isMbpAllowed(currentBooking: MmbBookingModel?): Boolean {
        return isJourneyMbpAllowed(currentBooking) && isPassengerMbpAllowed(currentBooking)
    }

    fun isJourneyMbpAllowed(currentBooking: MmbBookingModel?): Boolean {
        return currentBooking?.cprJourneys?.firstOrNull()?.allowMBP ?: false
    }

    fun isPassengerMbpAllowed(currentBooking: MmbBookingModel?): Boolean {
        return currentBooking?.cprJourneys?.firstOrNull()?.passengers?.find { passenger ->
            passenger.passengerId == getPrimaryPassenger(currentBooking)?.passengerId
        }?.allowMBP == true
    }

    fun isPrimaryCheckedIn(currentBooking: MmbBookingModel?): Boolean {
        return getPrimaryPassenger(currentBooking)?.isCheckedIn == true
    }

    /**
     * Stand-by is read from the first journey's passengerSegments, not from its passengers.
     */
    fun isStandBy(currentBooking: MmbBookingModel?): Boolean {
        return currentBooking?.cprJourneys?.firstOrNull()
            ?.passengerSegments?.find { passengerSegment ->
                passengerSegment.passengerId == getPrimaryPassenger(currentBooking)?.passengerId
            }?.checkInStandBy == true
    }

    fun isStaffBooking(currentBooking: MmbBookingModel?): Boolean {
        return currentBooking?.isStaffBooking == true
    }

    fun hasNoJourney(currentBooking: MmbBookingModel?): Boolean {
        return currentBooking?.cprJourneys?.firstOrNull() == null
    }

    fun hasCheckInTimeLimit(currentBooking: MmbBookingModel?): Boolean {
        // The plain let also runs for a null journey, and the explicit null check turns that case
        // into false.
        return currentBooking?.cprJourneys?.firstOrNull().let { journey ->
            journey != null && !journey.openToCheckIn && journey.openCloseTime?.openTimeLimit != null
        }
    }

    fun isOpenToCheckIn(currentBooking: MmbBookingModel?): Boolean {
        return currentBooking?.cprJourneys?.firstOrNull()?.openToCheckIn == true
    }
}
