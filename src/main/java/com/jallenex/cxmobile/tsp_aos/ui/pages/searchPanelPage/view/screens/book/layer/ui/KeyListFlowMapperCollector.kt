package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

/**
 * A FlowCollector that transforms SearchPanelMultiCityModifyContentState values into their
 * `stopOverFlights` list and forwards them downstream.
 *
 * What:
 * - Extracts `stopOverFlights` from the incoming state and emits the list to the
 *   wrapped downstream collector.
 *
 * How:
 * - Implements FlowCollector<SearchPanelMultiCityModifyContentState> and calls
 *   the downstream collector's emit with the mapped list.
 */
class KeyListFlowMapperCollector(
    private val collector: FlowCollector<List<StopOverFlightCardState>>
) : FlowCollector<SearchPanelMultiCityModifyContentState> {

    /**
     * Emits the list even when only other panel fields changed, so downstream may see consecutive
     * identical lists.
     */
    override suspend fun emit(value: SearchPanelMultiCityModifyContentState) {
        collector.emit(value.stopOverFlights)
    }
}
