/*
 * Turns feature keys into SeatFeature values, trying an exact key match first and then a keyword
 * search on the uppercased key.
 */
package app.seatmap4

enum class SeatFeature(val key: String) {
    NONE("NONE"),
    PRIORITY_SEAT("PRIORITY_SEAT"),
    EXIT_ROW_SEAT("EXIT_ROW_SEAT"),
    NO_WINDOW_SEAT("NO_WINDOW_SEAT"),
    INFANT_SEAT("INFANT_SEAT");

    companion object {
        private val exactMap = entries.associateBy { it.key }

        fun parse(key: String): SeatFeature {
            return exactMap[key] ?: run {
                val u = key.uppercase()
                // The checks run top to bottom, so a key containing both PRIORITY and EXIT yields
                // PRIORITY_SEAT. A key with no known keyword yields NONE, never null.
                when {
                    u.contains("PRIORITY") -> PRIORITY_SEAT
                    u.contains("EXIT") -> EXIT_ROW_SEAT
                    u.contains("WINDOW") -> NO_WINDOW_SEAT
                    u.contains("INFANT") -> INFANT_SEAT
                    else -> NONE
                }
            }
        }
    }
}
