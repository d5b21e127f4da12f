package app.tracking.model

/**
 * Per-leg lists are filled one entry per segment in matching order, so index i in airportDeparts,
 * airportArrivals, datetimeDeparts and datetimeArrivals refers to the same leg. The duration
 * fields are private and not read in this class.
 */
class ItinerarySegmentCollector {

    // RBD = booking classes flight (Reservation Booking Designator)
    val rbds: MutableList<String> = ArrayList()
    // Flight cabin (Economy, Business or First)
    val cabins: MutableList<String> = ArrayList()
    // Airport codes
    val airports: MutableList<String> = ArrayList()
    // Airline codes
    val carriers: MutableList<String> = ArrayList()
    // Total flight duration
    private var totalDurationForAllSegment: Int = 0
    // Flight duration for 1 leg
    private val durations: MutableList<String> = ArrayList()
    // Airport code for each flight departure
    val airportDeparts: MutableList<String> = ArrayList()
    // Airport code for each flight arrival
    val airportArrivals: MutableList<String> = ArrayList()
    // DateTime for each flight departure
    val datetimeDeparts: MutableList<String> = ArrayList()
    // DateTime for each flight arrival
    val datetimeArrivals: MutableList<String> = ArrayList()

    /**
     * StringBuffer synchronizes every append; the var allows replacing the whole buffer.
     */
    var flightsTag: StringBuffer = StringBuffer()
}
