/*
 * Defines a sealed set of events: the data classes carry the bus direction, dialog action type or
 * boolean they apply to, while the data objects carry no data. Because the set is closed, a when
 * over BusReviewEvent can cover every case without an else branch.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogActionType

sealed class BusReviewEvent {
    data class OnAddClick(val bound: BusDirection) : BusReviewEvent()
    data class OnEditClick(val bound: BusDirection) : BusReviewEvent()
    data class OnDeleteClick(val bound: BusDirection) : BusReviewEvent()
    data object OnFareDetailsClick : BusReviewEvent()
    data class OnBoundSelected(val bound: BusDirection) :BusReviewEvent()
    data object OnBackClick: BusReviewEvent()
    data object OnFullPageErrorBackClick: BusReviewEvent()
    data object OnFullPageReloadClick: BusReviewEvent()
    data object OnDialogBackClick: BusReviewEvent()

    /**
     * Wraps the action type so that a single event case covers every dialog action.
     */
    data class HandleDialogAction(val type: LtmsBusDialogActionType): BusReviewEvent()
    /**
     * Takes a boolean rather than a BusDirection to choose which toast to show.
     */
    data class ShowSelectedToast(val isOutbound: Boolean): BusReviewEvent()
    data object OnCtaConfirmed: BusReviewEvent()
}
