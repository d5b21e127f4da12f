/*
 * Closed set of outcomes that a dialog button or dismissal can report. Update and delete
 * confirmations carry the direction they target.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

sealed interface LtmsBusDialogActionType {
    data class UpdateConfirmed(
        val bound: BusDirection
    ) : LtmsBusDialogActionType

    data class DeleteConfirmed(
        val bound: BusDirection
    ) : LtmsBusDialogActionType

    data object HandleBack : LtmsBusDialogActionType
    data object Dismiss : LtmsBusDialogActionType
    data object Continue : LtmsBusDialogActionType
    data object BackToOverviewPage : LtmsBusDialogActionType
}
