/*
 * Checks a segment's upcoming action code against a fixed set; on a match it runs the callback
 * with that code and returns true, otherwise it returns false without calling it.
 */
package com.jallenex.mobile.module.boardingGuide

import com.jallenex.mobile.olss.bookingService.dataModel.Segment

class ActionCodeFilter(
    private val actionCodes: Set<String>,
    private val action: (Segment, String) -> Unit
) : SegmentFilter {

    override fun matchesSegment(currentSeg: Segment): Boolean {
        // A segment with no upcoming action yields null here, which is not in the set of strings,
        // so it counts as no match.
        return if (currentSeg.upcomingAction?.action in actionCodes) {
            action(currentSeg, currentSeg.upcomingAction?.action ?: "")
            true
        } else {
            false
        }
    }
}
