/*
 * Names the booking hold kinds, each carrying a matching string key.
 */
package app.fare.model

enum class BookingHoldType(val key: String) {
    ON_HOLD_BOOKING("ON_HOLD_BOOKING"),
    ON_HOLD_CONFIRMATION("ON_HOLD_CONFIRMATION"),
    REVENUE("REVENUE");

    companion object
}
