/*
 * Orders booking segments by journeyId alone using compareValues, which places a null journeyId
 * before any non-null one.
 */
package com.jallenex.mobile.module.home.util

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment

class SegmentJourneyComparator : Comparator<BookingSegment> {
    override fun compare(
        selfSegment: BookingSegment,
        otherSegment: BookingSegment
    ): Int =
        compareValues(
            selfSegment.journeyId,
            otherSegment.journeyId,
        )
}
