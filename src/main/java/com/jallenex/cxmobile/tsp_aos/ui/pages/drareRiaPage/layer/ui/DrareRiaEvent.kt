/*
 * One-off DrareRia page events for back navigation, scrolling, loading overlays, a full error page
 * with an optional request, and bottom sheets chosen by integer type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui

import app.retrieve.RetrieveOrderRequest

sealed interface DrareRiaEvent {
    data object OnUserBackEvent: DrareRiaEvent
    data class ShowDrareRiaFullErrorPage(val model: RetrieveOrderRequest?): DrareRiaEvent
    data object ScrollToTop : DrareRiaEvent
    data object OpenLoadingOverlay : DrareRiaEvent
    data object CloseLoadingOverlay : DrareRiaEvent
    data class ShowBottomSheet(val type: Int): DrareRiaEvent
}
