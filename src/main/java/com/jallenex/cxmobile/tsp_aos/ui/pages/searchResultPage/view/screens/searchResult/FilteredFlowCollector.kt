/*
 * Flow collector that drops false values and forwards each true value to its delegate.
 * FilteredFlow wraps every downstream collector it is given in one of these.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlowCollector(
    private val delegate: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            delegate.emit(value)
        }
    }
}
