/*
 * User actions the refund confirmation page handles: loading its data, submitting survey feedback
 * with the chosen options, and tapping return to home.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui

import androidx.compose.runtime.Immutable
import app.travel.model.SelectorModel

sealed interface RefundConfirmCancelAction {
    @Immutable
    data object LoadData : RefundConfirmCancelAction

    data class SubmitSurvey(
        val selectedFeedback: List<SelectorModel>,
    ) : RefundConfirmCancelAction

    @Immutable
    data object ReturnToHomeClick : RefundConfirmCancelAction
}
