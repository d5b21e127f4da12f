/*
 * Two bound kinds, each carrying its own name as a string value.
 */
package app.bus2

enum class BusStationBoundType(
    val value: String,
) {
    ORIGIN("ORIGIN"),
    DESTINATION("DESTINATION"),
}
