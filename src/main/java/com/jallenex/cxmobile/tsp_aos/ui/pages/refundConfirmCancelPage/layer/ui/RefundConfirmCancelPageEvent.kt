package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui

import androidx.compose.runtime.Immutable

/**
 * One-off signals sent to the confirm-cancel page, kept separate from its state.
 */
sealed interface RefundConfirmCancelPageEvent {
    @Immutable
    data object NavigateToHome : RefundConfirmCancelPageEvent

    @Immutable
    data object StartTimelineAnimation : RefundConfirmCancelPageEvent
}
