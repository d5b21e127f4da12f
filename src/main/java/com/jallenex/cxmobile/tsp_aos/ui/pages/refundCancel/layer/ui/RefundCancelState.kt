/*
 * Immutable snapshot of the refund cancel page, which the view model replaces through copy on each
 * change. It mirrors the card states that the view model also keeps in separate flows.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

import addons.BraroVioState
import app.refund.passenger.ATCRefundFlightInfoListState
import app.refund.passenger.AtcRefundPassengerListState
import contactinfo.UpdateContactInfoState
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.pelriFenCard.PelriFenCardState

data class RefundCancelState(
    val loadStatus: LoadStatus = LoadStatus.LOADING,
    val isCheckBoxChecked: Boolean,
    val isCheckBoxShowError: Boolean,
    val isConfirmBtnLoading: Boolean = false,
    val isConfirmDialogVisible: Boolean = false,
    val isExitDialogVisible: Boolean = false,
    val bookingId: String,
    val errorMsg: String = "",

    val pelriFenCardState: PelriFenCardState = PelriFenCardState.INIT,
    val refundPassengerListState: AtcRefundPassengerListState = AtcRefundPassengerListState.INIT,
    val refundAddOnsCardState: BraroVioState = BraroVioState.INIT,
    val refundFlightInfoCardState: ATCRefundFlightInfoListState = ATCRefundFlightInfoListState.INIT,
    val refundContactInfoState: UpdateContactInfoState = UpdateContactInfoState.getInitial(),
) {
    companion object {
        /**
         * Built once with LOADING, an unticked box, no error, an empty booking id and every card
         * at its INIT value.
         */
        private val INIT = RefundCancelState(
            isCheckBoxChecked = false,
            isCheckBoxShowError = false,
            bookingId = "",
        )
        val initialState: RefundCancelState get() = INIT
    }
}
