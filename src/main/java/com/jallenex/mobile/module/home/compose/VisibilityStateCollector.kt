/*
 * Turns search panel events collected from a flow into two callbacks. emit hands each value to
 * handleState, which calls onShow or onHide and ignores every other event, so the callbacks run in
 * the collecting coroutine.
 */
package com.jallenex.mobile.module.home.compose

import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelEvent
import kotlinx.coroutines.flow.FlowCollector

class VisibilityStateCollector<T>(
    private val onShow: (DestinationSearchTab) -> Unit,
    private val onHide: () -> Unit
) : FlowCollector<SearchPanelEvent> {
    private suspend fun handleState(event: SearchPanelEvent) {
        when (event) {
            is SearchPanelEvent.ShowODSelectionBottomSheet -> {
                // When isOrigin is false nothing is called, so onShow only ever receives ORIGIN.
                if (event.isOrigin) {
                    onShow(DestinationSearchTab.ORIGIN)
                }
            }

            SearchPanelEvent.HideBottomSheet->{
                onHide()
            }

            else -> Unit
        }
    }

    override suspend fun emit(value: SearchPanelEvent) {
        handleState(value)
    }
}
