/*
 * Forwards the travel dates state of every search panel state it receives to the wrapped
 * downstream collector, in order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.FlowCollector
import travel.dates.SelectTravelDateState

class TravelDateStateMappingCollector(private val downstream: FlowCollector<SelectTravelDateState?>) : FlowCollector<SearchPanelState> {

    override suspend fun emit(value: SearchPanelState) {
        downstream.emit(value.travelDatesState)
    }
}
