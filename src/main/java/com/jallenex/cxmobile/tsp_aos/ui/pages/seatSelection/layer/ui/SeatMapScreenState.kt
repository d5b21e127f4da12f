/*
 * Holds the read-only state of the seat map screen: an optional summary, optional tab bars, one
 * state per segment and the index of the segment in view, with one shared all-default starting
 * value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState.NormalTabBarState

data class SeatMapScreenState(
    val summaryState: SeatAndExtrasContentState? = null,
    val tabBars: List<NormalTabBarState>? = null,
    val segmentStates: List<SeatMapSegmentState> = mutableListOf(),
    val currentSegmentIndex: Int = 0
) {

    companion object {
        /**
         * Every read of initialState returns this single instance built from the defaults.
         */
        private val INIT: SeatMapScreenState = SeatMapScreenState()
        val initialState: SeatMapScreenState
            get() {
                return INIT
            }
    }
}
