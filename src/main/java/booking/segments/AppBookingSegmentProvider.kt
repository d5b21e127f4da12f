/*
 * Implements BookingSegmentProvider by reading everything from the shared ApiCaller.bookingContext
 * on every call, so results follow whatever that context holds at the time. searchCache and
 * selectionState are getters, not stored copies. Segment lookups index into the cache or selection
 * and cast to a non-null type. An absent entry, or one of another type, therefore makes the call
 * throw instead of returning null.
 */
package booking.segments

import app.booking.state.SearchCache
import app.booking.state.SelectionState
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import app.tsp.benefits.FlightBenefitsOfferDetails
import booking.FlightSearchContext
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

class AppBookingSegmentProvider : BookingSegmentProvider {

    override fun getSegment(segmentIndex: Int): ResponseModelV2 =
        searchCache.results[segmentIndex] as ResponseModelV2

    override fun getFareConfig() = ApiCaller.bookingContext.fareConfig.tripType

    override fun getBookingState() = ApiCaller.bookingContext.searchCriteria

    /**
     * The cast here is to a nullable type, so a segment with no selected fare gives a null code
     * instead of throwing.
     */
    override fun getSegmentCode(segmentIndex: Int) =
        (selectionState.selectedFareBySegmentIndex[segmentIndex] as FlightBenefitsOfferDetails?)
            ?.fareClass
            ?.code

    override fun getInboundSegment(): FlightSearchContext =
        searchCache.contexts[INBOUND_SEGMENT_INDEX] as FlightSearchContext

    override fun isSelectionComplete() = ApiCaller.bookingContext.isSelectionComplete

    override fun getSegmentExtras(segmentIndex: Int): JourneyV2 =
        selectionState.selectedJourneyBySegmentIndex[segmentIndex] as JourneyV2

    override fun getSegmentItem(segmentIndex: Int): FlightSearchContext =
        searchCache.contexts[segmentIndex] as FlightSearchContext

    override fun selectSegment(segmentIndex: Int) {
        ApiCaller.bookingContext.selectSegment(segmentIndex)
    }

    override fun getOutboundSegment(): FlightSearchContext =
        searchCache.contexts[OUTBOUND_SEGMENT_INDEX] as FlightSearchContext

    val searchCache: SearchCache
        get() = ApiCaller.bookingContext.searchCache

    val selectionState: SelectionState
        get() = ApiCaller.bookingContext.selectionState

    companion object {
        /**
         * Outbound is read from searchCache.contexts at position 0 and inbound at position 1.
         */
        private const val OUTBOUND_SEGMENT_INDEX = 0
        private const val INBOUND_SEGMENT_INDEX = 1
    }
}
