package baggage

import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.FlightInfoPanelState

/**
 * Baggage Panel State
 */
data class BaggagePanelState(
    val boundId: String,
    val messageState: DrareRiaMessageState?,
    val baggageCards: List<BaggageCardState>,
    val flightInfoPanelState: FlightInfoPanelState,
)
