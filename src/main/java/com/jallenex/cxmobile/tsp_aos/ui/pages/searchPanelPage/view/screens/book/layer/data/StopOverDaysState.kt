package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

/**
 * The stopover-days picker of one stopover flight card: which bound the stopover is on and for how
 * many days, up to [maxSelectableDays]. A card that is not configured (no return yet) can only
 * stop over on the departure bound.
 */
data class StopOverDaysState(
    val cardId: Int = -1,
    val selectedBound: FlightBound = FlightBound.DEPARTURE,
    val selectedDays: Int = 1,
    val maxSelectableDays: Int = 1,
    val isConfigured: Boolean = false,
) {
    val currentSelectedBound: FlightBound get() = selectedBound
    val days: Int get() = selectedDays
    val maxDay: Int get() = maxSelectableDays
    val isReturnAvailable: Boolean get() = isConfigured
}
