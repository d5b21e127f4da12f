/*
 * Forwards the calendarState of each SearchPanelState to the wrapped CalendarState collector, one
 * emission per upstream value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.calendar.CalendarState
import kotlinx.coroutines.flow.FlowCollector

internal class OptionMappingCollector(
    private val flowCollector: FlowCollector<CalendarState>
) : FlowCollector<SearchPanelState> {
    override suspend fun emit(value: SearchPanelState) {
        flowCollector.emit(value.calendarState)
    }
}
