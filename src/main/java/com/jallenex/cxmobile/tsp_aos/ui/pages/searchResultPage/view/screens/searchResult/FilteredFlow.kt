package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the `true` values of [source].
 */
internal class FilteredFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    /**
     * Each collect starts a new collection of the source with a fresh filtering wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilteredFlowCollector(collector))
    }
}
