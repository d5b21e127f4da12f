/*
 * Search state: traceId, calendars and the all-dates flag are fixed, while the other availability
 * flag and both indexes can be reassigned.
 */
package booking

import calnedor.CalneDorInfo
import calnedor.CalneDorEvlarex

/**
 * initialIndex defaults to -1, which is never a valid calendars index.
 */
@Suppress("LongParameterList")
class FlightSearchContext (
    val traceId: String = "",
    val noAvailableFlightForAllDates: Boolean = false,
    var hasAvailableFlightExceptSelectedDay: Boolean = false,
    val calendars: List<CalneDorInfo> = listOf(),
    var initialIndex: Int = -1,
    var suggestedDateShiftIndex: Int? = null,
    val evlarex: CalneDorEvlarex? = null,
)
