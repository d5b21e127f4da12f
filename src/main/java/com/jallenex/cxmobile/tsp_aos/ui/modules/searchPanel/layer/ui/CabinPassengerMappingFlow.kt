/*
 * Exposes only the cabin-and-passenger part of a SearchPanelState flow; nothing runs until
 * collected, and each collection subscribes to source anew.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CabinPassengerMappingFlow(
    private val source: Flow<SearchPanelState>
) : Flow<SelectCabinAndPassengerState> {
    override suspend fun collect(collector: FlowCollector<SelectCabinAndPassengerState>) {
        // Suspends until source completes or fails, so its errors reach this flow's caller.
        source.collect(CabinPassengerMappingCollector(collector))
    }
}
