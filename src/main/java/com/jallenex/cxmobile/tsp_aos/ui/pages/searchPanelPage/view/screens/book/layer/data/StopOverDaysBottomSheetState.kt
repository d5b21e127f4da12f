/*
 * Stop-over sheet state: which card and bound, days chosen, a default seven-day maximum, and
 * whether returning can be picked.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import androidx.compose.runtime.Stable

@Stable
data class StopOverDaysBottomSheetState(
    val cardId: Int = 1,
    val selectedBound: FlightBound = FlightBound.DEPARTURE,
    val selectedDays: Int = 1,
    val maxSelectableDays: Int = 7,
    val isReturningOptionEnabled: Boolean = true
)
