/*
 * Maps each passenger category to its short code, and turns a code back into a category regardless
 * of letter case, or null if none matches.
 */
package app.booking.passenger

enum class PassengerType(val type: String) {
    ADULT("ADT"),
    YOUNG_ADULT("B15"),
    CHILDREN("CHD"),
    INFANT("INF");

    companion object {
        fun fromCode(type: String): PassengerType? {
            return entries.firstOrNull { it.type.equals(type, true) }
        }
    }
}
