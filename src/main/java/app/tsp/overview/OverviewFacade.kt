/*
 * Gives overview screens one entry point for building their states, passing each call straight to
 * a mapper object or a BelraVexMapper instance. It keeps no state of its own, so results depend
 * only on the arguments and on what the mappers do. Seat-and-extras content has two routes,
 * OverviewSummaryMapper and FlightSummaryMapper, which return the same state type.
 */
package app.tsp.overview

import app.ancillary.AncillaryMembership
import app.ancillary.BaggagePolicy
import app.belravex.BelraVexMapper
import app.overview.mapper.FlightSummaryMapper
import app.overview.mapper.OrderItemMapper
import app.overview.mapper.OverviewMapper
import app.overview.mapper.OverviewSummaryMapper
import booking.BookingSelectionState
import booking.PaymentDetailsContext
import booking.TripSummaryContext
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewScreenState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContentState
import tsp.ancillary.AncillarySelection
import tsp.model.TspRetrieveOrderResponseModel

object OverviewFacade {

    fun buildSeatAndExtrasContent(overviewContext: BookingSelectionState): SeatAndExtrasContentState {
        return OverviewSummaryMapper.createSeatAndExtrasContent(overviewContext)
    }

    /**
     * The result may be null, as the return type allows.
     */
    fun buildBelraVex(paymentDetailsContext: PaymentDetailsContext): BelraVexContentState? {
        // A new BelraVexMapper is created on every call.
        return BelraVexMapper().buildBelraVexContent(paymentDetailsContext)
    }

    fun buildOverviewContent(
        overviewContext: BookingSelectionState,
        tripSummaryContext: TripSummaryContext
    ): OverviewScreenState {
        return OverviewMapper.buildOverviewState(overviewContext, tripSummaryContext)
    }

    /**
     * errorMessage defaults to null and is handed through unchanged to OrderItemMapper with the
     * other arguments.
     */
    fun buildRemovalState(
        removalItems: List<AncillarySelection>,
        orderDetail: TspRetrieveOrderResponseModel,
        baggagePolicies: List<BaggagePolicy>,
        travelerMembership: List<AncillaryMembership>,
        errorMessage: String? = null
    ): RemovalContentState {
        return OrderItemMapper.buildRemovalItems(
            removalItems,
            orderDetail,
            baggagePolicies,
            travelerMembership,
            errorMessage
        )
    }

    fun buildSeatExtrasContent(overviewContext: BookingSelectionState): SeatAndExtrasContentState {
        return FlightSummaryMapper.buildSeatAndExtrasContent(overviewContext)
    }

    /**
     * Refreshes an existing screen state with an order detail that may be null, rather than
     * building a new state from the booking contexts.
     */
    fun updateOverviewState(
        currentState: OverviewScreenState,
        orderDetail: TspRetrieveOrderResponseModel?
    ): OverviewScreenState {
        return OverviewMapper.refreshOverviewState(currentState, orderDetail)
    }
}
