/*
 * Projects each search panel state from the source onto its odSelectionState and re-emits it
 * downstream.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OdSelectionMappingFlow(private val source: Flow<SearchPanelState>) : Flow<ODSelectionState?> {

    override suspend fun collect(collector: FlowCollector<ODSelectionState?>) {
        source.collect(OdSelectionMappingCollector(collector))
    }

    /**
     * Built anew per collect call; it holds only the downstream collector, so no state is shared
     * between collectors.
     */
    class OdSelectionMappingCollector(private val downstream: FlowCollector<ODSelectionState?>) : FlowCollector<SearchPanelState> {

        override suspend fun emit(value: SearchPanelState) {
            downstream.emit(value.odSelectionState)
        }
    }
}
