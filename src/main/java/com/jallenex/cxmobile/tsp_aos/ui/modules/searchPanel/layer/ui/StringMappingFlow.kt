/*
 * Narrows the search panel state stream to its travel dates bottom sheet title, emitting one
 * string per source state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringMappingFlow(private val source: Flow<SearchPanelState>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(StringMappingCollector(collector))
    }

    class StringMappingCollector(private val downstream: FlowCollector<String?>) : FlowCollector<SearchPanelState> {

        override suspend fun emit(value: SearchPanelState) {
            // Repeated titles are emitted again each time the source emits.
            downstream.emit(value.travelDatesBottomSheetTitle)
        }
    }
}
