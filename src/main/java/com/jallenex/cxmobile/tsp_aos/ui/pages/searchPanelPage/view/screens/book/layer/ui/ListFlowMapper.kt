/*
 * Projects each multi-city panel state from the source onto its multiCityFlights list; each
 * collect call starts a fresh collection of the source.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

class ListFlowMapper(
    private val source: Flow<SearchPanelMultiCityModifyContentState>
) : Flow<List<MultiCityFlightCardState>> {

    override suspend fun collect(collector: FlowCollector<List<MultiCityFlightCardState>>) {
        // Every upstream state yields one list, unfiltered.
        source.collect(ListFlowMapperCollector(collector))
    }
}
