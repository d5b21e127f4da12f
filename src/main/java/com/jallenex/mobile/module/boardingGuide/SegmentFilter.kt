/*
 * Predicate contract that decides whether a given booking Segment matches.
 */
package com.jallenex.mobile.module.boardingGuide

import com.jallenex.mobile.olss.bookingService.dataModel.Segment

interface SegmentFilter {
    fun matchesSegment(currentSeg: Segment): Boolean
}
