package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

/**
 * State for the pax card panel (list rendering / scroll / selection).
 *
 * @property items SeatPaxCardState list
 * @property selectedPaxRefId currently selected pax card
 * @property scrollToIndex scroll request: target index
 * @property scrollToPaxRefId scroll request: target card id
 *
 */
data class PaxCardPanelState(
    val items: List<SeatPaxCardState>,
    val selectedPaxRefId: String,
    val scrollToIndex: Int? = null,
    val scrollToPaxRefId: String? = null,
)
