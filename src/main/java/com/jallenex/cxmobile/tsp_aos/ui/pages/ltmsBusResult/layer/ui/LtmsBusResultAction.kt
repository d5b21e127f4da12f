/*
 * Defines every action the bus result screen can raise, as one sealed hierarchy, so a `when` over
 * it can cover all cases without an else branch. Actions with no payload are singleton objects
 * whose toString returns just their name. Actions that need data are data classes, which are
 * compared by value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.LtmsBusDialogActionType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.LtmsBusFilterState

sealed class LtmsBusResultAction {
    /**
     * Wraps the dialog action type in one action rather than having a separate action per dialog
     * outcome.
     */
    data class HandleDialogAction(val type: LtmsBusDialogActionType) : LtmsBusResultAction()

    data object OnBackClick : LtmsBusResultAction() {
        override fun toString(): String = "OnBackClick"
    }

    data object OnFullPageReloadClick : LtmsBusResultAction() {
        override fun toString(): String = "OnFullPageReloadClick"
    }

    data object OnFullPageErrorBackClick : LtmsBusResultAction() {
        override fun toString(): String = "OnFullPageErrorBackClick"
    }

    data object OnFilterClick : LtmsBusResultAction() {
        override fun toString(): String = "OnFilterClick"
    }

    /**
     * Carries a whole filter state rather than the individual fields that changed.
     */
    data class OnFilterConfirm(
        val state: LtmsBusFilterState,
    ) : LtmsBusResultAction()

    data object OnFilterReset : LtmsBusResultAction() {
        override fun toString(): String = "OnFilterReset"
    }

    data object OnInfoBannerClick : LtmsBusResultAction() {
        override fun toString(): String = "OnInfoBannerClick"
    }

    data object OnEditClick : LtmsBusResultAction() {
        override fun toString(): String = "OnEditClick"
    }

    data object OnSummaryClick : LtmsBusResultAction() {
        override fun toString(): String = "OnSummaryClick"
    }

    /**
     * Two selections of the same direction compare equal.
     */
    data class OnBoundSelected(val bound: BusDirection) : LtmsBusResultAction()

    /**
     * Identifies the clicked card only by its string id.
     */
    data class OnCardClick(val id: String) : LtmsBusResultAction()

    data object BackRefresh : LtmsBusResultAction() {
        override fun toString(): String = "BackRefresh"
    }

    data object ShowOutboundSelectedToast : LtmsBusResultAction() {
        override fun toString(): String = "ShowOutboundSelectedToast"
    }
}
