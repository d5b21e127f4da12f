/*
 * Closed set of inputs the layer accepts, each a sealed subtype so handlers can match them
 * exhaustively. Several share names with LayerEffect but carry different payloads, such as an Int
 * type here against a dialog state there.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData

sealed interface LayerEvent {
    /**
     * A plain class rather than a data class, so two instances with the same flag are not equal
     * and toString shows no field values.
     */
    class SetDarkMode(val isDark: Boolean) : LayerEvent

    class SetDecorFitsSystemWindows(val isDecorFitsSystemWindows: Boolean) : LayerEvent

    data class SetNonePointerEvents(val isNonePointerEvents: Boolean) : LayerEvent

    class SetMainBookingData(val data: MainBookingData) : LayerEvent

    data object PopBackStack : LayerEvent

    data object JumpToBookTripPage : LayerEvent

    data object JumpToPayment : LayerEvent

    data class OnDialogPrimaryButtonClick(val type: Int) : LayerEvent

    data class OnDialogSecondaryButtonClick(val type: Int) : LayerEvent

    /**
     * syncBookingDraft is true unless a caller passes false.
     */
    class SubmitSearchFlight(
        val data: SearchFlightData,
        val syncBookingDraft: Boolean = true,
    ) : LayerEvent

    data class ShowLoadingDialog(var title: String, var content: String) : LayerEvent

    data object DismissLoadingDialog : LayerEvent

    data class ReadyToShowTimeoutPopup(val type: Int) : LayerEvent

    data class ShowErrorDialog(val type: Int) : LayerEvent

    data object TriggerNotificationHaptic : LayerEvent

    data class NotifySegmentDateVersion(val segmentIndex: Int) : LayerEvent

    data class RequestCreateOrderMessage(val message: String) : LayerEvent
}
