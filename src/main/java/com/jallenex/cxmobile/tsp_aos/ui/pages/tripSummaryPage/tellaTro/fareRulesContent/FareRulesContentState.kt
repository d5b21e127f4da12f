/*
 * Carries the fare rules screen's input, which is a segment count plus bound rules read by the
 * position of their tab headers.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent

import app.search.header.SearchPanelHeader

data class FareRulesContentState(
    val segmentCount: Int,
    val boundRules: List<BoundRulesState>,
    val tabTypes: List<SearchPanelHeader>,
) {
    val hasMultipleSegments: Boolean
        get() = segmentCount > 1

    companion object {
        /**
         * This is the empty starting value, and its zero segment count keeps hasMultipleSegments
         * false.
         */
        val INIT: FareRulesContentState =
            FareRulesContentState(0, emptyList(), emptyList())
    }
}
