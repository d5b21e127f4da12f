/*
 * Names the three sources a flight time can come from.
 */
package app.flighttime

enum class FlightTimeDataType {
    ACTUAL, ESTIMATE, SCHEDULE
}
