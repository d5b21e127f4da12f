/*
 * Exposes the multi-city modify content state of every search panel state the source emits,
 * forwarding each in order, including repeats of an unchanged value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

class MultiCityStateMappingFlow(private val source: Flow<SearchPanelState>) : Flow<SearchPanelMultiCityModifyContentState?> {

    override suspend fun collect(collector: FlowCollector<SearchPanelMultiCityModifyContentState?>) {
        source.collect(MultiCityStateMappingCollector(collector))
    }

    class MultiCityStateMappingCollector(private val downstream: FlowCollector<SearchPanelMultiCityModifyContentState?>) : FlowCollector<SearchPanelState> {

        /**
         * Downstream emit suspends until its receiver returns, so a slow collector holds back the
         * source.
         */
        override suspend fun emit(value: SearchPanelState) {
            downstream.emit(value.searchPanelMultiCityModifyContentState)
        }
    }
}
