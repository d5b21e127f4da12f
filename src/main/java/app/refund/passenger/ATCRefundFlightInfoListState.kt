/*
 * Immutable state for a flight list: segments paired with a nullable rbd, a flown count and a
 * loading flag.
 */
package app.refund.passenger

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate

data class ATCRefundFlightInfoListState(
    val flightInfoList: List<FlightInfo> = emptyList(),
    val flownNum: Int,
    val isLoading: Boolean = false,
) {
    data class FlightInfo(
        val segment: TripSummarySegmentDate,
        val rbd: String?,
    )

    companion object {
        /**
         * flownNum has no default, so INIT must pass 0 explicitly; the list stays empty and
         * isLoading false.
         */
        val INIT = ATCRefundFlightInfoListState(
            emptyList(),
            0,
        )
    }
}
