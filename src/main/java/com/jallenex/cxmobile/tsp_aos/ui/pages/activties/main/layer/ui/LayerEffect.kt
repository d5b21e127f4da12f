/*
 * Closed set of outputs the layer can emit; because the interface is sealed, a when over it can be
 * exhaustive without an else branch. Effects with no payload are singleton data objects.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionDialogs

sealed interface LayerEffect {
    data object PopBackStack : LayerEffect

    data object BackToBookTripPage : LayerEffect

    data class ShowErrorDialog(val state: SessionDialogs.DialogState) : LayerEffect

    data class ShowTimeoutPopup(val type: Int) : LayerEffect

    data class ShowLoadingDialog(val title: String, val content: String) : LayerEffect

    data object DismissLoadingDialog : LayerEffect

    data object DismissDialog : LayerEffect

    /**
     * Each id defaults to an empty string when it is not passed.
     */
    data class JumpToPayment(
        val tspId: String = "",
        val traceId: String = "",
        val omsOrderId: String = "",
    ) : LayerEffect

    data class RequestCreateOrderMessage(val message: String) : LayerEffect
}
