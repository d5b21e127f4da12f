/*
 * A closed set of one-off overview page events: toasts, bottom sheets, navigation jumps and a
 * pointer-events flag. Being sealed, a `when` over them can be exhaustive without an else branch.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui

sealed interface OverviewUiEvent {
    data class ShowToast(val message: String, val isSuccess: Boolean) : OverviewUiEvent
    /**
     * The sheet type is a plain Int, so nothing here checks that a value is valid.
     */
    data class ShowBottomSheet(val type: Int) : OverviewUiEvent
    data object HideBottomSheet : OverviewUiEvent
    data object JumpToBaggage : OverviewUiEvent
    data object JumpToPayment : OverviewUiEvent
    data class JumpToRetrieveOrderErrorPage(val retriable: Boolean) : OverviewUiEvent
    data class LoadOrderFail(val type: Int) : OverviewUiEvent
    data class SetNonePointerEvents(val isNonePointerEvents: Boolean) : OverviewUiEvent
    data object JumpToSeatMap : OverviewUiEvent
    data object ShowRemoveAndUpdateSuccessfullyToast : OverviewUiEvent
    data object JumpToLTMSBusSearchPanel : OverviewUiEvent
    data object JumpToLTMSBusReviewPage : OverviewUiEvent
}
