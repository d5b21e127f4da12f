/*
 * Holds one seat-map segment's settings as an immutable value: auto-select rules, seat filtering,
 * the infant hint, the page and selection states, and full-page retry details.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

data class SeatMapSegmentConfigState(
    val autoSelectEnabled: Boolean = true,
    val isFilterEnabled: Boolean = false,
    val autoSelectOnlyNoSeatPax: Boolean = true,
    val isDisplayInfantHint: Boolean = false,
    val notificationHintConfig: NotificationHintConfig? = null,
    val pageState: SeatLayerAction = SeatLayerAction.ShowAction,
    val seatSelectionState: SeatSelectionEvent2 = SeatSelectionEvent2.AlternateEvent,
    val isInfantSeatFiltered: Boolean = false,
    val isFullPageErrorRetriable: Boolean = false,
    val isRetryingOnFullPage: Boolean = false,
    val fullScreenRetryContext: FullScreenRetryContext? = null
) {
    companion object {
        /**
         * Every read of initialState returns this same instance. Its properties are all val, so
         * callers derive changed settings with copy() and leave it unchanged.
         */
        private val INIT = SeatMapSegmentConfigState()

        val initialState: SeatMapSegmentConfigState
            get() = INIT
    }
}
