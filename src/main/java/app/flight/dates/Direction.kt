/*
 * Maps each travel direction to a tab index: outbound is 0 and inbound is 1.
 */
package app.flight.dates

enum class Direction(val tabIndex: Int) {
    OUTBOUND(0), INBOUND(1)
}
