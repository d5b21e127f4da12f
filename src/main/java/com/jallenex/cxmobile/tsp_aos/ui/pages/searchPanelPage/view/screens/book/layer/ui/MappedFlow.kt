package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import app.fare.model.TripType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

/**
 * A Flow that returns the selected trip type from a multi-city
 * modification content state.
 *
 * Type:
 * - Flow<TripType>, meaning consumers collect only the selected
 *   Trip Type.
 *
 * Upstream:
 * - source: Flow<SearchPanelMultiCityModifyContentState> providing the full
 *   panel state.
 *
 * How:
 * - Delegates collection to `source` and forwards values through a custom
 *   MappedFlowCollector which maps the panel state -> TripType.
 */
class MappedFlow(
    private val source: Flow<SearchPanelMultiCityModifyContentState>
) : Flow<TripType> {

    /**
     * Collects the upstream panel state and emits only the `selectedTab`
     * (TripType) to the downstream collector.
     *
     * @param collector Downstream FlowCollector that receives TripType values.
     */
    override suspend fun collect(collector: FlowCollector<TripType>) {
        // Wire upstream to a thin mapper that extracts and forwards the tab.
        source.collect(MappedFlowCollector(collector))
    }
}
