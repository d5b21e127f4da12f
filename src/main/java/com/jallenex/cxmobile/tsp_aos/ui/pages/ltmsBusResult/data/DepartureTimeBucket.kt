/*
 * Splits a day into four back-to-back minute ranges, one per constant, and tests which bucket a
 * minute of the day falls into.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

enum class DepartureTimeBucket {
    EARLY_MORNING,
    MORNING,
    AFTERNOON,
    EVENING;

    // Minutes since midnight covered by this bucket
    private val minuteRange
        get() = when (this) {
            EARLY_MORNING -> 0..299
            MORNING -> 300..719
            AFTERNOON -> 720..1079
            EVENING -> 1080..1439
        }

    /**
     * Values outside 0..1439, such as 1440 or a negative number, match no bucket; for example, 300
     * falls in MORNING.
     */
    fun containsMinuteOfDay(minuteOfDay: Int): Boolean =
        minuteOfDay in minuteRange
}
