/*
 * Describes one seat filter card: an id, an optional seat type, an Int icon, display strings, and
 * availability and free flags.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import app.seatmap4.SeatType

data class SeatFilterCardState(
    val legendId: String,
    val legendType: SeatType?,
    val legendIcon: Int,
    val legendTitle: String,
    val legendPrice: String,
    val legendCurrency: String,
    val legendDescription: String,
    val isAvailable: Boolean,
    val isFree: Boolean
)
