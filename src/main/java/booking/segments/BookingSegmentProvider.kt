/*
 * Contract for reading and choosing flight segments in a booking flow, with segments addressed by
 * an integer index and separate getters for outbound and inbound. Only the fare config, booking
 * state and segment code are declared nullable.
 */
package booking.segments

import app.booking.state.SearchCriteria
import app.fare.model.TripType
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import booking.FlightSearchContext

interface BookingSegmentProvider {
    fun getSegment(segmentIndex: Int): ResponseModelV2
    fun getFareConfig(): TripType?
    fun getBookingState(): SearchCriteria?
    fun getSegmentCode(segmentIndex: Int): String?
    fun getInboundSegment(): FlightSearchContext
    fun isSelectionComplete(): Boolean
    fun getSegmentExtras(segmentIndex: Int): JourneyV2
    fun getSegmentItem(segmentIndex: Int): FlightSearchContext
    fun selectSegment(segmentIndex: Int)
    fun getOutboundSegment(): FlightSearchContext
}
