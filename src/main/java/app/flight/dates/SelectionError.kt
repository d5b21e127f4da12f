/*
 * Messages that the reducer stores in validationMessage when it refuses or flags a selection.
 */
package app.flight.dates

enum class SelectionError {
    SELECT_DEPARTURE_FIRST,
    NO_AVAILABLE_RETURNING_DATE,
}
