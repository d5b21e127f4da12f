/*
 * Holds the display-ready departure and arrival strings for one flight, tagged with whether they
 * come from actual, estimated or scheduled times.
 */
package app.flighttime

data class FlightTimeData(
        var flightTimeDataType: FlightTimeDataType = FlightTimeDataType.SCHEDULE,
        var displayDepartureTime: String = "",
        var displayDepartureTimeDiff: String = "",
        var displayArrivalTime: String = "",
        var displayArrivalTimeDiff: String = "",
        var displayScheduleDepartureTime: String = "",
        var displayScheduleArrivalTime: String = "",
        var displayScheduleArrivalTimeDiff: String = "",
        var displayDepartTimeEstimatedDate: String = "",
        var displayArrivalTimeEstimatedDate: String = ""
)
