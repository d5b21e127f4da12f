/*
 * Wraps a single seat-selection text, which starts empty in FareDetailsState.init.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent

import androidx.compose.runtime.Immutable

@Immutable
data class SeatInfo(
    val selection: String,
)
