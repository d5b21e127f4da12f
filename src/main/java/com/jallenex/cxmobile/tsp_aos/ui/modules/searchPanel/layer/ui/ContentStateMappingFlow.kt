/*
 * Maps each search panel state from the source to its content state, emitting one value per input
 * with no filtering or de-duplication.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelContentState

class ContentStateMappingFlow(private val source: Flow<SearchPanelState>) : Flow<SearchPanelContentState?> {

    /**
     * Each call starts a fresh collection of the source, so the flow is cold.
     */
    override suspend fun collect(collector: FlowCollector<SearchPanelContentState?>) {
        source.collect(ContentStateMappingCollector(collector))
    }

    class ContentStateMappingCollector(private val downstream: FlowCollector<SearchPanelContentState?>) : FlowCollector<SearchPanelState> {

        override suspend fun emit(value: SearchPanelState) {
            downstream.emit(value.searchPanelContentState)
        }
    }
}
