/*
 * Each collect call wraps the downstream collector in a SingleValueFlowCollector and collects the
 * source into it, so the source is collected once for every call.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.searchpanel.SearchPanelMultiCityModifyContentState

// Forwards the upstream values through SingleValueFlowCollector to the downstream collector.
class UnsafeTransformFlow(
    private val source: Flow<Any?>
): Flow<StopOverDaysState> {

    override suspend fun collect(collector: FlowCollector<StopOverDaysState>) {
        val safeCollector = SingleValueFlowCollector(collector)
        // The cast changes only the static type; generics are erased, so element types are not
        // checked at this point.
        @Suppress("UNCHECKED_CAST")
        (source as Flow<SearchPanelMultiCityModifyContentState>).collect(safeCollector)
    }
}
