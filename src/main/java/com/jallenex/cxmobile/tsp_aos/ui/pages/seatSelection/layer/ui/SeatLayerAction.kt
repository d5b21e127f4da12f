package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

sealed class SeatLayerAction {
    object ShowAction : SeatLayerAction()
    object HideAction : SeatLayerAction()
    /** No page state yet: there is no segment to show (see getPageState). */
    object None : SeatLayerAction()
    /**
     * Only the Confirm and Dismiss actions are confirmable, so a when over ConfirmableAction needs
     * just these two branches.
     */
    sealed class ConfirmableAction : SeatLayerAction() {
        object ConfirmAction : ConfirmableAction()
        object DismissAction : ConfirmableAction()
    }
}
