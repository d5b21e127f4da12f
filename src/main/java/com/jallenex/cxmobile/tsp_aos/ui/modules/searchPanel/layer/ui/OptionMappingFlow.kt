/*
 * Calendar-only view of a SearchPanelState flow: each collect call subscribes to source with a new
 * OptionMappingCollector around the given collector.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.calendar.CalendarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OptionMappingFlow(
    private val source: Flow<SearchPanelState>
) : Flow<CalendarState> {
    override suspend fun collect(collector: FlowCollector<CalendarState>) {
        source.collect(OptionMappingCollector(collector))
    }
}
