/*
 * Gathers the filter cards, the selected seat type, padding with 24 dp and 8 dp defaults, and an
 * optional scroll-reset request.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import androidx.compose.ui.unit.Dp
import app.seatmap4.SeatType

data class SMSeatFilteringPanelState(
    val items: List<SeatFilterCardState> = emptyList(),
    val selectedLegendType: SeatType? = null,
    val horizontalPadding: Dp = Dp(24f),
    val itemPadding: Dp = Dp(8f),
    val resetScroll: ResetScrollRequest? = null
)
