/*
 * One-off events the refund cancel screen sends: confirming the cancellation or leaving the page.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.screen

import androidx.compose.runtime.Immutable

sealed interface RefundCancelEvent {
    @Immutable
    data object ConfirmCancel : RefundCancelEvent

    @Immutable
    data object ExitPage : RefundCancelEvent
}
