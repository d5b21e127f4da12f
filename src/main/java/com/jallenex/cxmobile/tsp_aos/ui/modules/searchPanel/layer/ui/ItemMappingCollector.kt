package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.FlowCollector
import travel.dates.SelectTravelDateState

/**
 * Forwards the temporary (not yet confirmed) travel dates of every SearchPanelState, the working
 * copy that the dates sheet edits before it is applied.
 */
internal class ItemMappingCollector(
    private val flowCollector: FlowCollector<SelectTravelDateState>
) : FlowCollector<SearchPanelState> {
    override suspend fun emit(value: SearchPanelState) {
        flowCollector.emit(value.tempTravelDatesState)
    }
}
