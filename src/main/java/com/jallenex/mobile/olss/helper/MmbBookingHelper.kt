/*
 * Looks up per-passenger check-in flags in a manage-booking model and builds display flight codes
 * from a segment's carrier fields. The three status checks all go through findPassengerSegment,
 * which walks from journey to passenger segment, and they turn a missing booking, journey or
 * segment into false. buildFlightCode prefers the marketing carrier pair and falls back to the
 * operating pair.
 */
package com.jallenex.mobile.olss.helper

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel

object MmbBookingHelper {

    fun findPassengerSegment(
        booking: MmbBookingModel?,
        journeyId: String?,
        segmentId: String?,
        paxId: String?
    ): CprPassengerSegment? {
        // Takes the first journey whose journeyId equals the argument, then the first passenger
        // segment in it whose segmentId and passengerId both equal the arguments. A null id
        // matches only a null field, and a null booking, a null list or no match yields null.
        return booking
            ?.cprJourneys
            ?.firstOrNull { it.journeyId == journeyId }
            ?.passengerSegments
            ?.firstOrNull { it.segmentId == segmentId && it.passengerId == paxId }
    }

    fun getSegmentFlightCode(segment: BookingSegment): String {
        return buildFlightCode(
            segment.marketCompany,
            segment.marketSegmentNo,
            segment.operateCompany,
            segment.operateSegmentNo
        )
    }

    fun buildFlightCode(
        marketingCompany: String?,
        marketingNumber: String?,
        operatingCompany: String?,
        operatingNumber: String?
    ): String {
        // A pair counts only when both its parts are non-empty, e.g. marketing ("XX", "") with
        // operating ("YY", "12") gives "YY12"; if neither pair is complete the result is an empty
        // string.
        return when {
            !marketingCompany.isNullOrEmpty() && !marketingNumber.isNullOrEmpty() ->
                marketingCompany + marketingNumber
            !operatingCompany.isNullOrEmpty() && !operatingNumber.isNullOrEmpty() ->
                operatingCompany + operatingNumber
            else -> ""
        }
    }


    fun isCheckedIn(
        currentBooking: MmbBookingModel?,
        journeyId: String,
        segmentId: String,
        paxId: String
    ): Boolean {
        // A lookup miss and a stored false give the same result, so callers cannot tell an unknown
        // passenger from one who is not checked in.
        return findPassengerSegment(
            currentBooking,
            journeyId,
            segmentId,
            paxId
        )?.checkedIn ?: false
    }

    fun isInhibitCancelCheckIn(
        currentBooking: MmbBookingModel?,
        journeyId: String,
        segmentId: String,
        paxId: String
    ): Boolean {
        return findPassengerSegment(
            currentBooking,
            journeyId,
            segmentId,
            paxId
        )?.isInhibitCancelCheckIn ?: false
    }

    fun isCheckInStandBy(
        currentBooking: MmbBookingModel?,
        journeyId: String,
        segmentId: String,
        paxId: String
    ): Boolean {
        return findPassengerSegment(
            currentBooking,
            journeyId,
            segmentId,
            paxId
        )?.checkInStandBy ?: false
    }

    fun isStaffBooking(currentBooking: MmbBookingModel?): Boolean = currentBooking?.isStaffBooking ?: false

}
