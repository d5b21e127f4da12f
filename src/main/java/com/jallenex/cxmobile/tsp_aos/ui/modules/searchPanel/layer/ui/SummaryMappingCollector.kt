/*
 * Passes each SearchPanelState's travelDatesState to the wrapped collector with no filtering, so
 * repeated states are emitted again.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.FlowCollector
import travel.dates.SelectTravelDateState

internal class SummaryMappingCollector(
    private val flowCollector: FlowCollector<SelectTravelDateState>
) : FlowCollector<SearchPanelState> {
    override suspend fun emit(value: SearchPanelState) {
        flowCollector.emit(value.travelDatesState)
    }
}
