/*
 * Returns the first listed segment that is flagged unflown and whose departureTimeInterval divided
 * by 1000 exceeds the booking's lastUpdateTimestamp; list order decides which match wins, and a
 * null list gives null.
 */
package com.jallenex.mobile.module.home.util

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel

object UnflownSegmentFinder {
    fun findUnflownSegment(segments: List<BookingSegment>?, booking: MmbBookingModel): BookingSegment? {
        return segments?.firstOrNull { segment ->
            segment.isUnFlownSegment && segment.departureTimeInterval / 1000 > booking.lastUpdateTimestamp
        }
    }
}
