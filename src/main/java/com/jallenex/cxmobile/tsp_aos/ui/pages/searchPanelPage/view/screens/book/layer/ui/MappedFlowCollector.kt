package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import app.fare.model.TripType
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

/**
 * A FlowCollector that maps SearchPanelMultiCityModifyContentState values into their
 * `selectedTab` (TripType) and forwards them to the downstream collector.
 *
 * What:
 * - Extracts only the Trip Type from an incoming panel state and emits that to
 *   the wrapped downstream collector.
 *
 * How:
 * - Implements a simple passthrough with a projection: collects upstream
 *   panel state and re-emits `state.selectedTab` to the provided collector.
 */
class MappedFlowCollector(
    private val collector: FlowCollector<TripType>
) : FlowCollector<SearchPanelMultiCityModifyContentState> {

    /**
     * Receives a panel state and forwards its Trip Type downstream.
     *
     * @param value The upstream state snapshot.
     */
    override suspend fun emit(value: SearchPanelMultiCityModifyContentState) {
        // Emits on every upstream state, even when selectedTab is unchanged. Callers that only
        // care about changes need to apply distinctUntilChanged downstream.
        collector.emit(value.selectedTab)
    }
}
