/*
 * Yields the travel-dates part of a SearchPanelState flow through SummaryMappingCollector; each
 * collect call starts a separate collection of source.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import travel.dates.SelectTravelDateState

internal class SummaryMappingFlow(
    private val source: Flow<SearchPanelState>
) : Flow<SelectTravelDateState> {
    override suspend fun collect(collector: FlowCollector<SelectTravelDateState>) {
        source.collect(SummaryMappingCollector(collector))
    }
}
