/*
 * A closed set of bottom-sheet events, so a `when` over them can cover every case without an else
 * branch.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection

sealed class BottomSheetEvent {
    data class ShowBottomSheet(val type: Int) : BottomSheetEvent()
    data class ChangeBottomSheetType(val type: Int) : BottomSheetEvent()
    /**
     * Carries the bus direction along with two flags for the target page.
     */
    data class NavigateToResultPage(
        val type: BusDirection,
        val isPrimeFlow: Boolean,
        val isBackFromReviewPage: Boolean
    ) : BottomSheetEvent()
    data object NavigateToOverviewPage : BottomSheetEvent()
    data class NonePointerEvent(val isNonePointer: Boolean) : BottomSheetEvent()
    data object CloseBottomSheet : BottomSheetEvent()
}
