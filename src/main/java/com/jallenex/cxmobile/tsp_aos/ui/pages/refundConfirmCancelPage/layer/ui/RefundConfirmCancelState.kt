/*
 * Combines what the refund confirmation page renders: flight list, passenger list, refund text
 * info and the refund card, each held in its own state type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui

import androidx.compose.runtime.Stable
import app.refund.passenger.ATCRefundFlightInfoListState
import app.refund.passenger.AtcRefundPassengerListState
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.PelriFenCardState

data class RefundConfirmCancelState(
    val flightInfoState: ATCRefundFlightInfoListState,
    val passengerListState: app.refund.passenger.AtcRefundPassengerListState,
    val refundInfo: RefundConfirmCancelInfo,
    val pelriFenCardState: PelriFenCardState,
) {
    companion object {
        @Stable
        val INIT =
            RefundConfirmCancelState(
                flightInfoState = ATCRefundFlightInfoListState.INIT,
                passengerListState = AtcRefundPassengerListState.INIT,
                refundInfo = RefundConfirmCancelInfo.INIT,
                pelriFenCardState = PelriFenCardState.INIT
            )
    }

    /**
     * Replaces the data-class default so the printed name carries an ATC prefix, listing all four
     * parts.
     */
    override fun toString(): String {
        return "ATCRefundConfirmCancelState(flightInfoState=$flightInfoState, passengerListState=$passengerListState, refundInfo=$refundInfo, pelriFenCardState=$pelriFenCardState)"
    }
}
