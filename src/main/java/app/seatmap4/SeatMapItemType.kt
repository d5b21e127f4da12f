/*
 * Kinds of seat map cells keyed by string, with a flag that separates facilities from seats and
 * spans.
 */
package app.seatmap4

enum class SeatMapItemType(val key: String, val isFacility: Boolean) {
    AISLE("AISLE", isFacility = true),
    LAVATORY("LAVATORY", isFacility = true),
    GALLEY("GALLEY", isFacility = true),
    EXIT("EXIT", isFacility = true),
    SPAN("SPAN", isFacility = false),
    SEAT("SEAT", isFacility = false);

    companion object {
        private val map = SeatMapItemType.entries.associateBy(SeatMapItemType::key)
        /**
         * The key lookup is exact; an unknown key returns null.
         */
        fun fromKey(key: String) = map[key]
    }
}
