/*
 * Holds one slashified string keyed by passenger, bound and segment index, and sorts entries by
 * passenger, then bound, then segment.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

data class SeatSlashifiedEntry(
    private val paxIndex: Int,
    private val boundIndex: Int,
    private val segmentIndex: Int,
    private val slashified: String
): Comparable<SeatSlashifiedEntry> {
    override fun compareTo(other: SeatSlashifiedEntry): Int {
        return compareBy<SeatSlashifiedEntry> { it.paxIndex }
            .thenBy { it.boundIndex }
            .thenBy { it.segmentIndex }
            .compare(this, other)
    }

    fun getSlashified() = slashified

}
