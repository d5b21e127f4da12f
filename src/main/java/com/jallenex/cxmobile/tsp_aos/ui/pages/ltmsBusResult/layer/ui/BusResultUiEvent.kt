/*
 * Defines the one-off events the bus result screen sends for navigation, toasts, bottom sheets and
 * pointer blocking; each subclass carries only the flags its handler reads.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection

sealed class BusResultUiEvent {
    /**
     * Back and pop variants carry isBackFromReviewPage so the handler can tell returns from the
     * review page apart.
     */
    data class BackToLTMSBusSearchPanel(val isBackFromReviewPage: Boolean) : BusResultUiEvent()
    data class JumpToLTMSBusSearchPanel(val bound: BusDirection) : BusResultUiEvent()
    data class PopBackStackWithState(val isBackFromReviewPage: Boolean) : BusResultUiEvent()
    data class SelectInBoundBus(
        val isPrimeFlow: Boolean,
        val isBackFromReviewPage: Boolean
    ) : BusResultUiEvent()
    data class JumpToReviewPage(
        val isOutboundToast: Boolean,
        val isPrimeFlow: Boolean
    ) : BusResultUiEvent()

    /**
     * These data objects have no parameters, so any two emissions of one are equal.
     */
    data object ShowOutboundSelectedToast : BusResultUiEvent()
    data object CloseBottomSheet : BusResultUiEvent()
    data object PopBackStack : BusResultUiEvent()
    data class NonePointerEvent(val isNonePointer: Boolean) : BusResultUiEvent()
    data class ShowBottomSheet(
        val type: Int,
    ) : BusResultUiEvent()
}
