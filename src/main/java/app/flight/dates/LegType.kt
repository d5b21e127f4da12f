/*
 * Kinds of travel leg; the date helpers treat RETURN specially and the others alike.
 */
package app.flight.dates

enum class LegType {
    ONE_WAY,
    OUTBOUND,
    RETURN
}
