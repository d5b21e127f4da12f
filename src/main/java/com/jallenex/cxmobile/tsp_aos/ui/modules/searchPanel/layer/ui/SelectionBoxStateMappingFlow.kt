/*
 * Forwards the selection box state of each search panel state the source emits, giving callers a
 * narrower flow over the same upstream.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.search.SearchPanelSelectionBoxState

class SelectionBoxStateMappingFlow(private val source: Flow<SearchPanelState>) : Flow<SearchPanelSelectionBoxState?> {

    override suspend fun collect(collector: FlowCollector<SearchPanelSelectionBoxState?>) {
        source.collect(SelectionBoxStateMappingCollector(collector))
    }

    class SelectionBoxStateMappingCollector(private val downstream: FlowCollector<SearchPanelSelectionBoxState?>) : FlowCollector<SearchPanelState> {

        override suspend fun emit(value: SearchPanelState) {
            // A null value is passed on as-is, since the downstream type is nullable.
            downstream.emit(value.selectionBoxState)
        }
    }
}
