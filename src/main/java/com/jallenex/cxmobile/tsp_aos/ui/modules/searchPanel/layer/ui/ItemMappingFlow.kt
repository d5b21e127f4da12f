/*
 * Turns a SearchPanelState flow into a SelectTravelDateState flow by collecting source through an
 * ItemMappingCollector that wraps the downstream collector.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import travel.dates.SelectTravelDateState

internal class ItemMappingFlow(
    private val source: Flow<SearchPanelState>
) : Flow<SelectTravelDateState> {
    override suspend fun collect(collector: FlowCollector<SelectTravelDateState>) {
        source.collect(ItemMappingCollector(collector))
    }
}
