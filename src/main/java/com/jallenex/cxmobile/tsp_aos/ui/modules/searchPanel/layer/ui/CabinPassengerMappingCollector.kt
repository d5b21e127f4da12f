/*
 * Adapts a collector of cabin-and-passenger state so it can take whole SearchPanelState values,
 * passing along only each value's cabinAndPassengerState.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import kotlinx.coroutines.flow.FlowCollector

internal class CabinPassengerMappingCollector(
    private val flowCollector: FlowCollector<SelectCabinAndPassengerState>
) : FlowCollector<SearchPanelState> {
    override suspend fun emit(value: SearchPanelState) {
        // Every upstream value is forwarded, so equal consecutive states are emitted again.
        flowCollector.emit(value.cabinAndPassengerState)
    }
}
