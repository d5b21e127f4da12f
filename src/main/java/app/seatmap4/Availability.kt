/*
 * Maps string keys to availability values, treating any unknown or null key as UNAVAILABLE.
 */
package app.seatmap4

enum class Availability(val key: String) {
    AVAILABLE("AVAILABLE"),
    UNAVAILABLE("UNAVAILABLE");

    companion object {
        private val map = entries.associateBy { it.key }

        fun parse(key: String?): Availability = map[key] ?: UNAVAILABLE
    }
}
