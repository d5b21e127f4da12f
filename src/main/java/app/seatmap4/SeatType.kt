/*
 * Maps seat type keys to SeatType constants, first by exact key and then by keyword search on the
 * uppercased input. Unlike the feature parser, a key that matches nothing returns null.
 */
package app.seatmap4

enum class SeatType(val key: String) {
    REGULAR("REGULAR_SEAT"),
    REGULAR_SPECIAL("REGULAR_SEAT_SPECIAL"),
    PREFERRED("PREFERRED_SEAT"),
    PREFERRED_SPECIAL("PREFERRED_SEAT_SPECIAL"),
    EXL("EXTRA_LEGROOM_SEAT"),
    EXL_SPECIAL("EXTRA_LEGROOM_SEAT_SPECIAL"),
    INFANT("INFANT_FRIENDLY"),
    INFANT_PREFERRED("INFANT_FRIENDLY_PREFERRED");

    companion object {
        private val exactMap = SeatType.entries.associateBy { it.key }

        fun parse(key: String): SeatType? {
            exactMap[key]?.let { return it }
            val u = key.uppercase()
            // Each SPECIAL pair is tested before its plain keyword. For example,
            // "extra_legroom_seat_special" misses the exact map, then contains EXTRA and SPECIAL,
            // so it yields EXL_SPECIAL rather than EXL.
            return when {
                u.contains("REGULAR") && u.contains("SPECIAL") -> REGULAR_SPECIAL
                u.contains("REGULAR") -> REGULAR
                u.contains("PREFERRED") && u.contains("SPECIAL") -> PREFERRED_SPECIAL
                u.contains("PREFERRED") -> PREFERRED
                u.contains("EXTRA") && u.contains("SPECIAL") -> EXL_SPECIAL
                u.contains("EXTRA") -> EXL
                u.contains("INFANT") && u.contains("PREFERRED") -> INFANT_PREFERRED
                u.contains("INFANT") -> INFANT
                else -> null
            }
        }
    }
}
