package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import k1.h
import app.seatmap4.SeatType

/**
 * Padding defaults are 24 for the edges and 8 between items; resetScroll stays null when no reset
 * is pending.
 */
data class SMSeatFilteringPanelState(
    val items: List<SeatFilterCardState> = emptyList(),
    val selectedLegendType: SeatType? = null,
    val horizontalPadding: h = h(24f),
    val itemPadding: h = h(8f),
    val resetScroll: ResetScrollRequest? = null
)
