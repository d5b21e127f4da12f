/*
 * One-off UI commands for the refund-cancel screen. Only SetEnabled carries data, an enabled flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

sealed interface RefundCancelAction {
    object Dismiss : RefundCancelAction

    object Close : RefundCancelAction

    object Back : RefundCancelAction

    class SetEnabled(val isEnabled: Boolean) : RefundCancelAction

    object Retry : RefundCancelAction
}
