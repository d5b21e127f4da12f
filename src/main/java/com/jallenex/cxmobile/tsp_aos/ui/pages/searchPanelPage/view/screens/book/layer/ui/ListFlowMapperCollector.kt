/*
 * Used by ListFlowMapper: turns every incoming panel state into its multiCityFlights list and
 * passes it to the wrapped downstream collector.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

class ListFlowMapperCollector(
    private val collector: FlowCollector<List<MultiCityFlightCardState>>
) : FlowCollector<SearchPanelMultiCityModifyContentState> {

    override suspend fun emit(value: SearchPanelMultiCityModifyContentState) {
        // Suspends until the downstream collector returns, pacing the source.
        collector.emit(value.multiCityFlights)
    }
}
